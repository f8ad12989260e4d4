/*
 * Builds a BackupMenu for the state's activity with its onDismiss callback and opens it with
 * showBackupMenu, while RunLoadAction uses identical constructor arguments but calls
 * promptForLocation.
 */
package app.settings;

import app.backup.BackupMenu;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class RunBackupAction extends Lambda implements Function1 {
    public static final RunBackupAction INSTANCE = new RunBackupAction();

    public RunBackupAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070922515870012L);
        new BackupMenu(it.activity, true, false, null, it.onDismiss, 12).showBackupMenu();
        return Unit.INSTANCE;
    }
}
