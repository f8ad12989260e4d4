/*
 * Shows the password text prompt for the add-password path. The typed text goes to
 * ResolvePasswordAction, which either runs the backup with it or returns to the sheet.
 * ShowBackupAction, the other callback, reopens the add-password sheet with the same flags.
 */
package app.backup;

import app.player.AppBase;

import app.player.menu.TextInputDialog;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import wl.ukrainske.tv.R;

public final class PasswordPromptAction extends Lambda implements Function0 {
    public final Activity activity;
    public final BackupMenu menu;
    public final boolean restartFlag;
    public final boolean skipDialog;

    @Override
    public Object invoke() {
        String string = AppBase.getInstance().getString(R.string.password);
        TextInputDialog textInputDialog = new TextInputDialog(string, false, false, 2);
        ShowBackupAction showBackupAction = new ShowBackupAction(this.menu, this.activity, this.restartFlag, this.skipDialog);
        // Both callbacks receive the same menu, activity and flags, so either path reaches
        // askAddPassword or runRestore with the values this prompt was opened with.
        textInputDialog.show(this.activity, showBackupAction,
                new ResolvePasswordAction(this.menu, this.activity, this.restartFlag, this.skipDialog));
        return Unit.INSTANCE;
    }

    public PasswordPromptAction(Activity activity, BackupMenu menu, boolean restartFlag, boolean skipDialog) {
        super(0);
        this.activity = activity;
        this.menu = menu;
        this.restartFlag = restartFlag;
        this.skipDialog = skipDialog;
    }
}
