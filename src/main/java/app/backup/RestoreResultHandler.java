/*
 * Runs the settings import with the stored path, flags and password, then acts on the integer
 * result. 0 runs onSuccess, and 2 posts a PasswordPromptRunnable on the main thread. 3 shows the
 * password_does_not_match toast, and any other value shows error_occurred.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;

import app.core.DeviceUtils;

import app.player.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class RestoreResultHandler extends Lambda implements Function0 {
    public final String path;
    public final boolean includeHidden, replace, verify, quiet;
    public final String password;
    public final Function0<Unit> onSuccess;
    public final Activity activity;
    public final BackupMenu menu;

    @Override
    public Object invoke() {
        // The import runs in whatever context ChannelRepository.schedule invokes this handler in,
        // while UI follow-ups go through the main handler or toasts.
        int i = new SettingsCodec().importSettings(this.path, this.includeHidden, this.replace, this.verify, this.quiet, this.password);
        if (i == 0) {
            this.onSuccess.invoke();
        } else if (i == 2) {
            // Wrong or missing password: ask again on the main thread
            long delay = Integer.valueOf(-1).longValue();
            // The prompt gets everything except the password, so the new entry replaces it.
            PasswordPromptRunnable runnable = new PasswordPromptRunnable(null, null, null, this.activity, this.menu,
                    this.path, this.includeHidden, this.replace, this.verify, this.quiet);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        } else if (i != 3) {
            UiHelpers.showToast(R.string.error_occurred, DeviceUtils.INSTANCE, this.activity, null);
        } else {
            UiHelpers.showToast(R.string.password_does_not_match, DeviceUtils.INSTANCE, this.activity, null);
        }
        return Unit.INSTANCE;
    }

    public RestoreResultHandler(String path, boolean includeHidden, boolean replace, boolean verify, boolean quiet,
            String password, Function0<Unit> onSuccess, Activity activity, BackupMenu menu) {
        super(0);
        this.path = path;
        this.includeHidden = includeHidden;
        this.replace = replace;
        this.verify = verify;
        this.quiet = quiet;
        this.password = password;
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.menu = menu;
    }
}
