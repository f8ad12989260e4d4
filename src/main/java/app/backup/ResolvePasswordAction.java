/*
 * Handles the text from the password prompt. The input is trimmed to null; a blank or null entry
 * reopens the add-password sheet, and any other entry is passed to runRestore as the password.
 */
package app.backup;

import android.app.Activity;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResolvePasswordAction extends Lambda implements Function1 {
    public final Activity activity;
    public final BackupMenu menu;
    public final boolean restartFlag;
    public final boolean skipDialog;

    @Override
    public Object invoke(Object obj) {
        // Whitespace-only input, such as "   ", counts as no password and reopens the sheet; it
        // does not start a backup with an empty password.
        String password = AppUtils.trimToNull((String) obj);
        if (password == null) {
            this.menu.askAddPassword(this.activity, this.restartFlag, this.skipDialog);
        } else {
            BackupMenu.runRestore(this.menu, this.activity, this.restartFlag, this.skipDialog, password);
        }
        return Unit.INSTANCE;
    }

    public ResolvePasswordAction(BackupMenu menu, Activity activity, boolean restartFlag, boolean skipDialog) {
        super(1);
        this.menu = menu;
        this.activity = activity;
        this.restartFlag = restartFlag;
        this.skipDialog = skipDialog;
    }
}
