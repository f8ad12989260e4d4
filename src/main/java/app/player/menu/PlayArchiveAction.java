/*
 * Menu action that restarts playback of the controller's channel through
 * PlayerActivity.runPlaybackDefault, passing its breadcrumb, only when the controller's mode is 1;
 * in other modes it does nothing and still returns Unit.
 */
package app.player.menu;

import app.display.PlaybackController;
import studio.daldefen.ottnavigator.PlayerActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PlayArchiveAction extends Lambda implements Function1 {
    public static final PlayArchiveAction INSTANCE = new PlayArchiveAction();

    public PlayArchiveAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
	PlaybackController playbackController = (PlaybackController) o;
	if (playbackController.mode == 1)
		PlayerActivity.runPlaybackDefault(playbackController.activity, 0, null, playbackController.channel, playbackController.breadcrumb, 0, 0L, false, 112);
	return Unit.INSTANCE;
    }
}
