package app.base;

import android.content.Context;
import android.content.Intent;
import android.os.storage.StorageManager;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

/**
 * Posted by DiskSpaceChecker when the app's storage has too little room: opens the system screen
 * that frees storage, asking for size units of unit bytes (for example 100 of 1048576, 100 MB).
 */
public final class DeferredTask implements Runnable {
    public final Context context;
    public final int size;
    public final int unit;

    /** The three references are not used; only the context and the amount are kept. */
    public DeferredTask(WeakReference ref1, WeakReference ref2, WeakReference ref3, Context context, int size, int unit) {
        this.context = context;
        this.size = size;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            Intent intent = new Intent(StorageManager.ACTION_MANAGE_STORAGE)
                    .putExtra(StorageManager.EXTRA_REQUESTED_BYTES, (long) size * unit)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
