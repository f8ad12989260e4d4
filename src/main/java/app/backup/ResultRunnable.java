/*
 * Runs on the main thread after a backup upload: it closes the progress dialog, then shows the
 * result. In backupSection mode, any non-null reply is shown in a QR code sheet. In compactMode,
 * only a reply of exactly "200" counts as success. A null reply, or any other case, shows the
 * error toast.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.player.AppBase;
import app.player.menu.ProgressDialogHolder;
import app.player.menu.QrCodeSheet;

import java.lang.ref.WeakReference;

import wl.ukrainske.tv.R;

public final class ResultRunnable implements Runnable {
    public final String message;
    public final ProgressDialogHolder store;
    public final Activity activity;
    public final BackupMenu settings;

    @Override
    public final void run() {
        try {
            // The dialog is cancelled first so it closes whatever the outcome.
            this.store.cancel();
            if (this.message == null) {
                DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(R.string.error_occurred), null);
            } else {
                BackupMenu settings = this.settings;
                if (settings.backupSection) {
                    new QrCodeSheet(AppBase.getInstance().getString(R.string.btn_backup_info), this.message).show2(this.activity);
                } else if (settings.compactMode && Intrinsics.areEqual(this.message, "200")) {
                    DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(R.string.action_complete), null);
                } else {
                    DeviceUtils.INSTANCE.showToast(this.activity, AppBase.getInstance().getString(R.string.error_occurred), null);
                }
            }
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }

    /**
     * The weak references are ignored; the message is the response body, or null when the upload
     * failed or was not made.
     */
    public ResultRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, ProgressDialogHolder progressDialogHolder, String str, Activity activity, BackupMenu backupMenu) {
        this.store = progressDialogHolder;
        this.message = str;
        this.activity = activity;
        this.settings = backupMenu;
    }
}
