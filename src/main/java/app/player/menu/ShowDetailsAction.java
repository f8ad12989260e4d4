/*
 * A two-argument callback that passes a channel and a programme, with the activity given at
 * construction, to DetailsRouter.playProgramme with a null last argument, then returns Unit.
 */
package app.player.menu;

import android.app.Activity;
import app.channels.Channel;
import app.channels.Programme;
import app.core.DetailsRouter;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ShowDetailsAction extends Lambda implements Function2 {
    public final Activity activity;

    public ShowDetailsAction(Activity ctx) {
        super(2);
        this.activity = ctx;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Channel channel = (Channel) obj;
        Programme programme = (Programme) obj2;
        DetailsRouter.INSTANCE.playProgramme(this.activity, channel, programme, null);
        return Unit.INSTANCE;
    }
}
