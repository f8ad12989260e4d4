/*
 * Predicate over a PlaybackController that is true only when its mode is not 1, its channel is
 * flagged adult and the timeshift setting reads true.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.settings.AppSettings2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CanSeekBackward extends Lambda implements Function1 {
    public static final CanSeekBackward INSTANCE = new CanSeekBackward();

    public CanSeekBackward() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playback = (PlaybackController) o;
        // The checks short-circuit left to right, so the setting is read only when the first two
        // hold.
        return playback.mode != 1 && playback.channel.adult && AppSettings2.timeshiftEnabled.getBoolean(false);
    }
}
