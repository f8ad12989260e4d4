/*
 * Fetches a text result for a key for BackupMenu, then hands it to the main thread or reports an
 * error. The menu's backupSection flag selects an HTTP POST whose body becomes the result. Its
 * compactMode flag selects a URL built locally from the key. When neither flag is set the result
 * is null.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.http.HttpClient;
import app.player.AppBase;
import app.player.UiHelpers;
import app.player.menu.ProgressDialogHolder;
import strings.StringDecoder;
import app.net.UrlBuilder;

import java.util.Collections;

import wl.ukrainske.tv.R;

public final class ConfigFetchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BackupMenu state;
    public final String key;
    public final ProgressDialogHolder callback;

    @Override
    public Object invoke() {
        BackupMenu state = this.state;
        String result;
        
        // backupSection is checked first, so when both flags are set the POST is used rather than
        // the built URL.
        if (state.backupSection) {
            HttpClient client = new HttpClient();
            String key = this.key;
            StringDecoder.decode(-3003218218419286332L);
            HttpClient.Response response = client.post(
                StringDecoder.decode(-3003218239894122812L),
                Collections.singletonMap(
                    StringDecoder.decode(-3003218291433730364L),
                    key
                ),
                false
            );
            // A failed response becomes null, which leads to the error toast below.
            result = response.success ? response.body : null;
        } else if (state.compactMode) {
            UrlBuilder builder = UrlBuilder.INSTANCE;
            String key = this.key;
            result = UrlBuilder.build(builder, key, null, false, null, null, false, 62);
        } else {
            result = null;
        }

        // The progress dialog is cancelled before the result is handled, so it closes on both the
        // success path and the error path.
        callback.cancel();
        
        if (result != null) {
            AppGlobals appGlobals = AppGlobals.INSTANCE;
            BackupMenu menu = this.state;
            // With delay fixed at -1, delayMs is -1, so the BuildMenuRunnable is posted to the
            // main handler without delay; only a positive delay would go through postDelayed.
            int delay = -1;
            Runnable opener = new BuildMenuRunnable(null, null, null, menu, result);
            long delayMs = Integer.valueOf(delay).longValue();
            
            if (delayMs <= 0) {
                AppGlobals.mainHandler.getValue().post(opener);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(opener, delayMs);
            }
        } else {
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            Activity activity = this.state.activity;
            AppBase appBase = AppBase.EMPTY;
            int errorMsg = R.string.error_occurred;
            // Reached for a failed POST or when neither flag is set; shows the generic error
            // string over the menu's activity.
            UiHelpers.showToast(errorMsg, deviceUtils, activity, null);
        }
        
        return kotlin.Unit.INSTANCE;
    }

    public ConfigFetchAction(BackupMenu state, String key, ProgressDialogHolder callback) {
        super(0);
        this.state = state;
        this.key = key;
        this.callback = callback;
    }
}
