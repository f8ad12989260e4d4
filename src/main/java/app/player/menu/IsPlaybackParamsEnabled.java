/*
 * Predicate over a PlaybackController: true whenever the media session holder's value is showing;
 * otherwise, if either PiP setting is on, PlaylistRepository.isSingleProviderOnly decides, and
 * false when both are off.
 */
package app.player.menu;

import app.launch.PlaylistRepository;
import app.display.PlaybackController;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsPlaybackParamsEnabled extends Lambda implements Function1 {
    public static final IsPlaybackParamsEnabled INSTANCE = new IsPlaybackParamsEnabled();

    public IsPlaybackParamsEnabled() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
	    PlaybackController playbackController = (PlaybackController) o;
	    boolean res = false;
	    // The showing check comes first, so neither setting nor repository is consulted in that
	    // case.
	    if (playbackController.activity.mediaSessionHolder.getValue().isShowing())
		res = true;
	    else if (AppSettings2.pipEnabled.getBoolean(false) || AppSettings2.pipOnHome.getBoolean(false))
		res = PlaylistRepository.INSTANCE.isSingleProviderOnly();

	    return res;
    }
}
