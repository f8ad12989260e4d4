/*
 * A menu action that restores from one backup key. It calls restoreDefault on the BackupMenu's own
 * activity with the first three restore flags set and the fourth cleared.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreAllAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackupMenu options;
    public final String key;

    public RestoreAllAction(BackupMenu backupMenu, String str) {
        super(0);
        this.options = backupMenu;
        this.key = str;
    }

    @Override
    public Unit invoke() {
        BackupMenu options = this.options;
        BackupMenu.restoreDefault(options, options.activity, this.key, true, true, true, false, null, 64);
        return Unit.INSTANCE;
    }
}
