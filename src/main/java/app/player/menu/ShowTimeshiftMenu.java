/*
 * Menu action that builds a ChannelPlayerLauncher with 0 and no channel, unlike ShowQuickOptions,
 * which passes the current channel, and launches it on the controller's activity.
 */
package app.player.menu;

import app.display.PlaybackController;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowTimeshiftMenu extends Lambda implements Function1 {
    public static final ShowTimeshiftMenu INSTANCE = new ShowTimeshiftMenu();

    public ShowTimeshiftMenu() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playback = (PlaybackController) o;
        new ChannelPlayerLauncher(playback, 0, null, null, null, 30).launch(playback.activity);
        return Unit.INSTANCE;
    }
}
