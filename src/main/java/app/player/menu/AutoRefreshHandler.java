/*
 * A two-argument callback, shared through INSTANCE, that takes a playback controller and an item
 * menu. When the LOCK_LEVEL setting is zero or higher, it passes a PlaylistLoadAction for them to
 * RestrictedCode.checkCodeAndRun with the controller's activity.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.events.RestrictedCode;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.settings.AppSettings2;

public final class AutoRefreshHandler extends Lambda implements Function2 {
    public static final AutoRefreshHandler INSTANCE = new AutoRefreshHandler();

    public AutoRefreshHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlaybackController playbackController = (PlaybackController) obj;
        ItemMenu playerMenu = (ItemMenu) obj2;
        // With a negative lock level, checkCodeAndRun is never called, so the action is skipped
        // entirely.
        if (AppSettings2.LOCK_LEVEL.getInt(false) >= 0) {
            RestrictedCode.INSTANCE.checkCodeAndRun(playbackController.activity, new PlaylistLoadAction(playerMenu, playbackController));
        }
        return Unit.INSTANCE;
    }
}
