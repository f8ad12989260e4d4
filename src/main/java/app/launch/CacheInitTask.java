package app.launch;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.cast.Player;
import app.common.CastHolder;
import app.session.Database;
import app.common.AppGlobals;
import app.util.AppUtils;

public final class CacheInitTask implements Runnable {
    public final Context context;

    @Override
    public void run() {
        Database d;
        try {
            d = Database.getInstance(context);
        } catch (Exception e) {
            return;
        }
        try {
            // Availability is set before the player is built, so it stays true even when building
            // fails and the error is logged.
            CastHolder.available = true;
            Player p = new Player(d);
            p.listener = new AppUtils();
            CastHolder.player = p;
        } catch(Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    /**
     * Only context is kept; the three references are ignored.
     */
    public CacheInitTask(WeakReference activityRef, WeakReference playlistActRef, WeakReference player, Context context) {

        this.context = context;
    }
}
