/*
 * Handles the EPG loading entry: if CacheHolder.channelLiveData holds no value, the state's
 * onDismiss is called when present; otherwise a PlayerRunnable built from the activity and the
 * current LoadContext is posted to the main handler.
 */
package app.settings;

import android.app.Activity;
import androidx.lifecycle.LiveData;
import app.common.AppGlobals;
import app.epg.LoadContext;
import app.player.CacheHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerInfoAction extends Lambda<Unit> implements Function1<GuideState, Unit> {
    public static final PlayerInfoAction INSTANCE = new PlayerInfoAction();

    public PlayerInfoAction() {
        super(1);
    }

    @Override // Function1
    public final Unit invoke(GuideState settingsState) {
        CacheHolder holder = CacheHolder.INSTANCE;
        LiveData channelLiveData = CacheHolder.channelLiveData;
        // getValue is read twice; if the value is cleared between this check and the cast, the
        // inner null check ends the action without doing anything.
        if (channelLiveData.getValue() == null) {
            // onDismiss is optional, so a null callback is skipped instead of being invoked.
            Function0<Unit> function0 = settingsState.onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
        } else {
            LoadContext loadContext = (LoadContext) channelLiveData.getValue();
            if (loadContext != null) {
                Activity activity = settingsState.activity;
                AppGlobals globals = AppGlobals.INSTANCE;
                // The delay is fixed at -1, so the branch below always takes the immediate post.
                long delayMillis = Integer.valueOf(-1).longValue();
                // Only the activity and the load context are supplied; the first three constructor
                // arguments are null.
                PlayerRunnable runnable = new PlayerRunnable(null, null, null, activity, loadContext);
                // Runs on the main handler; only positive delays are posted delayed
                if (delayMillis <= 0L) {
                    AppGlobals.mainHandler.getValue().post(runnable);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(runnable, delayMillis);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
