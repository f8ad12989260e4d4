/*
 * Starts casting the current playback of a PlaybackController. invoke asks the controller for a
 * URL and, when it gets one, posts a CastPlayTask for the given CastPlayer to the handler from
 * AppGlobals.mainHandler instead of running it inline.
 */
package app.launch;

import android.os.Handler;

import java.lang.ref.WeakReference;

import app.display.PlaybackController;
import kotlin.Unit;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.android.exoplayer2.ext.cast.CastPlayer;

    public final class PlaybackLauncher extends Lambda<Unit> implements Function0<Unit> {

        public final PlaybackController activityHolder;

        public final CastPlayer player;

        public PlaybackLauncher(PlaybackController activityHolder, CastPlayer player) {
            super(0);

            this.activityHolder = activityHolder;
            this.player = player;
        }

        @Override
        public final Unit invoke() {
            // A null result means there is nothing to cast, and the call ends without posting
            // anything.
            String url = PlaybackController.formatPositionDefault(activityHolder, 0L, 1);
            if (url != null) {
                // The activity is held only through a WeakReference, so the queued task does not
                // by itself keep it reachable; the reference is null when the controller has no
                // activity.
                CastPlayTask opener = new CastPlayTask(
                        null,
                        null,
                        (activityHolder.activity != null) ? new WeakReference<>(activityHolder.activity) : null,
                        player,
                        activityHolder,
                        url);
                // The delay is fixed at -1, so the plain post branch is always taken.
                long delayMillis = Integer.valueOf(-1);

                // A non-positive delay posts right away
                if (delayMillis <= 0L) {
                    AppGlobals.mainHandler.getValue().post(opener);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(opener, delayMillis);
                }
            }

            return Unit.INSTANCE;
        }
    }
