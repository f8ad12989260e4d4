package app.player.menu;

import android.app.Activity;
import app.channels.Channel;
import app.channels.Programme;
import app.core.DetailsRouter;
import app.functions.BiConsumer;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class ShowDetailsAction extends LambdaBase implements BiConsumer {
    public final Activity activity;

    public ShowDetailsAction(Activity ctx) {
        super(2);
        this.activity = ctx;
    }

    /**
     * Binds the activity once, so callers pass only a Channel and a Programme, in that order. Both
     * are cast without checks.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Channel channel = (Channel) obj;
        Programme programme = (Programme) obj2;
        DetailsRouter.showDetails(DetailsRouter.INSTANCE, this.activity, channel, programme, null, 8);
        return Unit.INSTANCE;
    }
}
