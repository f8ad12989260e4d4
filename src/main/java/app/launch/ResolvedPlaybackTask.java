package app.launch;

import android.os.Handler;

import app.common.AppGlobals;
import app.display.PlaybackController;
import hb.a_2;
import ib.i_2;
import xa.e_2;
import xa.h_2;

public final class ResolvedPlaybackTask extends i_2 implements a_2 {
    public final PlaybackCodec controller;
    public final a_2<h_2> onFinished;

    public ResolvedPlaybackTask(PlaybackCodec playbackCodec, a_2<h_2> function0) {
        super(0);
        this.controller = playbackCodec;
        this.onFinished = function0;
    }

    @Override
    public Object invoke() {
        PlaybackController playbackController = this.controller.playerState;
        long shiftMs = playbackController.shiftMs;
        String str = PlaybackController.getStreamUrl(playbackController, 0L, 1);
        if (str != null) {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            PlaybackCodec playbackCodec = this.controller;
            a_2<h_2> onFinished = this.onFinished;
            long delayMs = Integer.valueOf(-1).longValue();
            PlaybackStarter starter = new PlaybackStarter(null, null, null, playbackCodec, str, shiftMs, onFinished);
            // A non-positive delay posts the task right away
            if (delayMs <= 0L) {
                ((Handler) ((e_2) AppGlobals.mainHandler).getValue()).post(starter);
            } else {
                ((Handler) ((e_2) AppGlobals.mainHandler).getValue()).postDelayed(starter, delayMs);
            }
        }
        return h_2.a;
    }
}
