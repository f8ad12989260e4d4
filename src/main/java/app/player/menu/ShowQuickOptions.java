/*
 * Menu action that builds a ChannelPlayerLauncher for the controller with the value 5 and the
 * controller's current channel, then launches it on the controller's activity.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowQuickOptions extends Lambda implements Function1 {
    public static final ShowQuickOptions INSTANCE = new ShowQuickOptions();

    public ShowQuickOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        new ChannelPlayerLauncher(playbackController, 5, null, null, playbackController.channel, 12).launch(playbackController.activity);
        return Unit.INSTANCE;
    }
}
