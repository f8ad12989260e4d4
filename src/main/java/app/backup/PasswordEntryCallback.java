/*
 * Receives the text typed into the password dialog and runs the restore again with it. Every other
 * option is passed on unchanged from the values captured when the prompt was opened.
 */
package app.backup;

import android.app.Activity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PasswordEntryCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final boolean includeHidden;
    public final String path;
    public final boolean quiet;
    public final boolean replace;
    public final boolean verify;
    public final Activity activity;
    public final BackupMenu options;

    public PasswordEntryCallback(BackupMenu backupMenu, Activity activity, String path, boolean includeHidden, boolean replace, boolean verify, boolean quiet) {
        super(1);
        this.options = backupMenu;
        this.activity = activity;
        this.path = path;
        this.includeHidden = includeHidden;
        this.replace = replace;
        this.verify = verify;
        this.quiet = quiet;
    }

    @Override
    public Unit invoke(String entry) {
        String password = AppUtils.trimToNull(entry);
        // The restore gets the same activity, path and flags as the original request; only the
        // password is new.
        this.options.restore(this.activity, this.path, this.includeHidden, this.replace, this.verify, this.quiet, password);
        return Unit.INSTANCE;
    }
}
