package app.settings;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;
import app.epg.LoadContext;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import wl.ukrainske.tv.R;

/**
 * Shows a load of channels and guide data as it went: how many items were processed and the
 * load's log, on the main thread. Failures are logged.
 */
public final class PlayerRunnable implements Runnable {
    public final Activity activity;
    public final LoadContext load;

    public PlayerRunnable(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, Activity activity, LoadContext load) {
        this.activity = activity;
        this.load = load;
    }

    @Override
    public void run() {
        try {
            if (activity.isFinishing()) {
                return;
            }
            ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.loading_data), null, false, 6);
            ActionSheet.addStatus(sheet, AppBase.getInstance().getString(R.string.channels_processed) + ": " + load.processed.get(), null, 2);
            ActionSheet.setMessage(sheet, TextUtils.join("\n", load.log), null, 2);
            sheet.show(activity);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
