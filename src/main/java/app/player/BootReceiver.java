/*
 * Starts MainActivity in a new task when a matching broadcast arrives, the start-on-boot setting
 * is on and ActivityTracker reports the app not in the foreground.
 */
package app.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.AppGlobals;
import app.launch.AnalyticsLog;
import app.settings.AppSettings2;
import strings.StringDecoder;

import studio.daldefen.ottnavigator.MainActivity;

public final class BootReceiver extends BroadcastReceiver {
    public final AppBase app;

    public BootReceiver(AppBase appBase) {
        this.app = appBase;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringDecoder.decode(-3003058883722539324L);
        StringDecoder.decode(-3003058900902408508L);
        String action = intent.getAction();
        // The hash comparison is a cheap pre-filter; equals against the decoded action then
        // confirms the match. Each check must pass, or the broadcast is ignored.
        if (action != null && action.hashCode() == -1454123155 && action.equals(StringDecoder.decode(-3003058930967179580L)) && AppSettings2.START_ON_BOOT.getBoolean(false) && !this.app.getActivityTracker().isInForeground()) {
            try {
                AnalyticsLog.logEvent(StringDecoder.decode(-3003059068406133052L));
                // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-activity context.
                this.app.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                // A failed log or start is caught and logged instead of propagating out of
                // onReceive.
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
    }
}
