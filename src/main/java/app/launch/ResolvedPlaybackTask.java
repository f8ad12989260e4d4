/*
 * Turns the controller's current state into a string through
 * PlaybackController.formatPositionDefault, which PlaybackStarter then uses as its URL. If a
 * string is produced, it posts a PlaybackStarter to the main handler carrying that string, the
 * current shift and the finish callback. If formatting yields null, nothing is posted and
 * onFinished is never called.
 */
package app.launch;


import app.common.AppGlobals;
import app.display.PlaybackController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResolvedPlaybackTask extends Lambda implements Function0 {
    public final PlaybackCodec controller;
    public final Function0<Unit> onFinished;

    public ResolvedPlaybackTask(PlaybackCodec playbackCodec, Function0<Unit> function0) {
        super(0);
        this.controller = playbackCodec;
        this.onFinished = function0;
    }

    @Override
    public Object invoke() {
        PlaybackController playbackController = this.controller.playerState;
        // The shift is captured here and handed on unchanged, so the later seek uses the value as
        // it stood when this task ran.
        long shiftMs = playbackController.shiftMs;
        String str = PlaybackController.formatPositionDefault(playbackController, 0L, 1);
        if (str != null) {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            PlaybackCodec playbackCodec = this.controller;
            Function0<Unit> onFinished = this.onFinished;
            long delayMs = Integer.valueOf(-1).longValue();
            PlaybackStarter starter = new PlaybackStarter(null, null, null, playbackCodec, str, shiftMs, onFinished);
            // A non-positive delay posts the task right away
            if (delayMs <= 0L) {
                AppGlobals.mainHandler.getValue().post(starter);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(starter, delayMs);
            }
        }
        // Unit is returned whether or not a starter was posted; the actual work happens later on
        // the main thread.
        return Unit.INSTANCE;
    }
}
