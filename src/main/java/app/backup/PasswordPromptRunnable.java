/*
 * Shows a password text-input dialog on the given activity. The typed value goes to
 * PasswordEntryCallback, which runs the restore again with the stored path and flags.
 */
package app.backup;

import android.app.Activity;

import app.common.AppGlobals;
import app.player.AppBase;
import app.player.menu.TextInputDialog;

import java.lang.ref.WeakReference;

import wl.ukrainske.tv.R;

public final class PasswordPromptRunnable implements Runnable {
    public final Activity activity;
    public final boolean includeHidden;
    public final String path;
    public final boolean quiet;
    public final boolean replace;
    public final boolean verify;
    public final BackupMenu options;

    @Override
    public final void run() {
        try {
            // The callback is built with this runnable's fields, so it restores with the values
            // captured at construction. Any failure to build or show the dialog is logged.
            new TextInputDialog(AppBase.getInstance().getString(R.string.password), false, false, 2).show(this.activity, null, new PasswordEntryCallback(this.options, this.activity, this.path, this.includeHidden, this.replace, this.verify, this.quiet));
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }

    /**
     * The weak references are accepted but unused; each restore option is stored only to be
     * forwarded to the callback.
     */
    public PasswordPromptRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, Activity activity, BackupMenu backupMenu, String path, boolean includeHidden, boolean replace, boolean verify, boolean quiet) {
        this.activity = activity;
        this.options = backupMenu;
        this.path = path;
        this.includeHidden = includeHidden;
        this.replace = replace;
        this.verify = verify;
        this.quiet = quiet;
    }
}
