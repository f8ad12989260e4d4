package app.player.menu;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.common.AppGlobals;
import app.epg.EventRecord;
import kotlin.jvm.functions.Function2;

/**
 * Hands the programmes found for a record to the sheet factory, on the main thread.
 */
public final class SearchRunnable implements Runnable {
    public final EventRecord record;
    public final List found;
    public final Activity activity;
    public final Function2 sheetFactory;

    // The weak references are accepted but not kept.
    public SearchRunnable(WeakReference reference, WeakReference reference1, WeakReference reference2, EventRecord record,
            List found, Activity activity, Function2 sheetFactory) {
        this.record = record;
        this.found = found;
        this.activity = activity;
        this.sheetFactory = sheetFactory;
    }

    @Override
    public final void run() {
        try {
            // A finished activity can no longer show the sheet.
            if (!this.activity.isFinishing()) {
                this.sheetFactory.invoke(this.record, this.found);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
