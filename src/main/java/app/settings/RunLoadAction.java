/*
 * Opens the same BackupMenu configuration as RunBackupAction, on the state's activity with its
 * onDismiss, but enters through promptForLocation instead of showBackupMenu.
 */
package app.settings;

import app.backup.BackupMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class RunLoadAction extends Lambda implements Function1 {
    public static final RunLoadAction INSTANCE = new RunLoadAction();

    public RunLoadAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003071120084365628L);
        new BackupMenu(it.activity, true, false, null, it.onDismiss, 12).promptForLocation();
        return Unit.INSTANCE;
    }
}
