/*
 * Adapts a two-argument callback that receives a channel and a programme into playback of that
 * programme from the activity captured at construction. Both arguments are cast, so other types
 * fail with ClassCastException.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import app.channels.Programme;
import app.core.DetailsRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityDialogAction extends Lambda implements Function2 {
    public final Activity activity;

    public ActivityDialogAction(Activity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Channel channel = (Channel) o;
        Programme programme = (Programme) o1;
        // The fourth argument is always null here.
        DetailsRouter.INSTANCE.playProgramme(this.activity, channel, programme, null);
        return Unit.INSTANCE;
    }
}
