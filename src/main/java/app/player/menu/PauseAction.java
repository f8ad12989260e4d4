/*
 * This function object runs with the playback controller and flips pause on whatever codec the
 * activity holds at that moment.
 */
package app.player.menu;

import app.display.PlaybackController;
import app.launch.PlaybackCodec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The pause entry: resumes a paused player, pauses a playing one.
 */
public final class PauseAction extends Lambda implements Function1 {
    public static final PauseAction INSTANCE = new PauseAction();

    public PauseAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        PlaybackController playbackController = (PlaybackController) o;
        PlaybackCodec codec = playbackController.activity.getPlayer();
        // The codec is asked afresh on each call, so the entry works as a toggle with no state of
        // its own.
        if (codec.isPaused()) {
            codec.resume();
        } else {
            codec.pause();
        }
        // Unit is returned because Function1 must give back a value.
        return Unit.INSTANCE;
    }
}
