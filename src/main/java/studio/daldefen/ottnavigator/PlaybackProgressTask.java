/*
 * When invoked, gets a position for the programme from AppUtils.findPosition. If that position
 * lies strictly between 30 and the programme's duration in seconds, it posts a DelayedCallRunnable
 * carrying the position and the codec listener to the main handler. Otherwise it does nothing and
 * simply returns Unit.
 */
package studio.daldefen.ottnavigator;

import app.util.AppUtils;


import app.player.DelayedCallRunnable;

import app.channels.Programme;

import app.launch.PlaybackCodec;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.common.AppGlobals;

import kotlin.Unit;

public final class PlaybackProgressTask extends Lambda implements Function0 {
    public final PlaybackCodec listener;
    public final Programme source;

    public PlaybackProgressTask(Programme programRef, PlaybackCodec playbackCodec) {
        super(0);
        this.source = programRef;
        this.listener = playbackCodec;
    }

    @Override
    public Object invoke() {
        Integer num = AppUtils.findPosition(AppUtils.INSTANCE, null, this.source.toEntry(), 1);
        // A null lookup counts as 0, which fails the next test, so nothing is posted.
        int intValue = num != null ? num.intValue() : 0;
        // Example: for a 3600 second programme, positions 31 through 3599 are posted; 30 and 3600
        // are not.
        if (intValue > 30 && intValue < this.source.getDurationSeconds()) {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            long delay = -1L;
            DelayedCallRunnable runnable = new DelayedCallRunnable(null, null, null, this.listener, intValue);
            // delay is -1, so the runnable is posted immediately.
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        }
        return Unit.INSTANCE;
    }
}
