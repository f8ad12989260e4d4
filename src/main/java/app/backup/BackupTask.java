/*
 * Exports settings to a string and sends it according to the BackupMenu mode. In backupSection
 * mode it posts the export over HTTP. In compactMode it posts it as plain text to initialSection.
 * Otherwise nothing is sent. An empty export cancels the progress dialog, shows a toast and runs
 * onComplete at once. Any other outcome hands the reply text, or null, to ResultRunnable on the
 * main thread, which closes the dialog and reports the result.
 */
package app.backup;

import android.app.Activity;
import android.os.Handler;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import strings.StringDecoder;
import app.http.HttpClient;
import app.net.UrlBuilder;
import app.player.UiHelpers;
import app.player.menu.ProgressDialogHolder;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class BackupTask extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final boolean compress;
    public final boolean encrypt;
    public final String password;
    public final ProgressDialogHolder store;
    public final BackupMenu options;

    public BackupTask(boolean z, boolean z2, String str, ProgressDialogHolder progressDialogHolder, Activity activity, BackupMenu backupMenu) {
        super(0);
        this.encrypt = z;
        this.compress = z2;
        this.password = str;
        this.store = progressDialogHolder;
        this.activity = activity;
        this.options = backupMenu;
    }

    @Override
    public Unit invoke() {
        // The three flags go straight to the export; a null result means there is nothing to back
        // up.
        String result = new SettingsCodec().exportSettings(this.encrypt, this.compress, this.password);
        String str = null;
        if (result == null) {
            this.store.cancel();
            UiHelpers.showToast(R.string.nothing_to_backup, DeviceUtils.INSTANCE, this.activity, null);
            if (this.options.onComplete != null) {
                this.options.onComplete.invoke();
            }
        } else {
            BackupMenu backupMenu = this.options;
            if (backupMenu.backupSection) {
                HttpClient httpClient = new HttpClient();
                StringDecoder.decode(-3003218119635038524L);
                HttpClient.Response response = httpClient.post(StringDecoder.decode(-3003218141109875004L),
                        Collections.singletonMap(StringDecoder.decode(-3003218196944449852L), result), true);

                // A failed response leaves str null, and ResultRunnable reports null as an error.
                if (response.success) {
                    str = response.body;
                }
            } else {
                if (backupMenu.compactMode) {
                    UrlBuilder appendPow = UrlBuilder.INSTANCE;
                    String hsh = backupMenu.initialSection;
                    // A missing initialSection becomes an empty string so the post call gets a
                    // non-null target.
                    if (hsh == null) {
                        hsh = "";
                    }
                    str = UrlBuilder.post$default(appendPow, hsh, "text/plain; charset=utf-8", result, null, null, null, true, 56);
                }
            }
            // With clock at -1 the delay is never positive, so the runnable is posted without a
            // delay.
            int clock = -1;
            Handler mainHandler = AppGlobals.mainHandler.getValue();
            long delay = clock;
            // The result is posted to the main handler because Android dialogs and toasts must be
            // handled on the UI thread.
            Runnable ttm = new ResultRunnable(null, null, null, this.store, str, this.activity, backupMenu);
            if (delay <= 0) {
                mainHandler.post(ttm);
            } else {
                mainHandler.postDelayed(ttm, delay);
            }
        }
        return Unit.INSTANCE;
    }
}
