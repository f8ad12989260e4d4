/*
 * Reopens the add-password sheet with the flags it was built with. PasswordPromptAction passes it
 * as the prompt's non-text callback. The field named replace is the value passed to askAddPassword
 * as skipDialog.
 */
package app.backup;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowBackupAction extends Lambda implements Function0 {
    public final Activity activity;
    public final BackupMenu menu;
    public final boolean replace;
    public final boolean restartFlag;

    @Override
    public Object invoke() {
        this.menu.askAddPassword(this.activity, this.restartFlag, this.replace);
        return Unit.INSTANCE;
    }

    public ShowBackupAction(BackupMenu menu, Activity activity, boolean restartFlag, boolean replace) {
        super(0);
        this.menu = menu;
        this.activity = activity;
        this.restartFlag = restartFlag;
        this.replace = replace;
    }
}
