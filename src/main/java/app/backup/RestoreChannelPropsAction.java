/*
 * A menu action that restores from one backup key. It calls restoreDefault on the BackupMenu's own
 * activity with only the third restore flag set.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreChannelPropsAction extends Lambda<Unit> implements Function0<Unit> {
    public final BackupMenu options;
    public final String key;

    public RestoreChannelPropsAction(BackupMenu backupMenu, String str) {
        super(0);
        this.options = backupMenu;
        this.key = str;
    }

    @Override
    public Unit invoke() {
        BackupMenu options = this.options;
        BackupMenu.restoreDefault(options, options.activity, this.key, false, false, true, false, null, 64);
        return Unit.INSTANCE;
    }
}
