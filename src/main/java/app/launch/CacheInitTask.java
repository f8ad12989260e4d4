/*
 * Sets up Chromecast playback. It obtains the shared CastContext and, on success, builds a
 * CastPlayer, attaches an AppUtils session listener and publishes the player in CastState, marking
 * casting available. Errors while building the player are logged.
 */
package app.launch;

import android.content.Context;

import java.lang.ref.WeakReference;

import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;
import app.support.CastState;
import app.common.AppGlobals;
import app.util.AppUtils;

public final class CacheInitTask implements Runnable {
    public final Context context;

    @Override
    public void run() {
        CastContext d;
        try {
            d = CastContext.getSharedInstance(context);
        } catch (Exception e) {
            // Records that cast setup failed, so no player is built.
            app.flags.RuntimeFlags.castInitDisabled = true;
            return;
        }
        try {
            CastState.available = true;
            CastPlayer p = new CastPlayer(d);
            p.setSessionAvailabilityListener(new AppUtils());
            CastState.castPlayer = p;
        } catch(Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    /**
     * Only the context is kept; the three weak references are not stored.
     */
    public CacheInitTask(WeakReference activityRef, WeakReference playlistActRef, WeakReference player, Context context) {

        this.context = context;
    }
}
