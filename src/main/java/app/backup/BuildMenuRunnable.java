/*
 * Builds and shows an action sheet titled with the restore-state string. It offers four restore
 * choices for one backup key. Each item's action calls BackupMenu.restoreDefault on the menu's
 * activity with a different set of restore flags.
 */
package app.backup;

import app.common.AppGlobals;
import app.player.AppBase;
import app.player.menu.ActionSheet;

import java.lang.ref.WeakReference;

import wl.ukrainske.tv.R;

public final class BuildMenuRunnable implements Runnable {
    public final String key;
    public final BackupMenu options;

    /**
     * The three weak references are accepted but not kept; only the menu and the key are stored.
     */
    public BuildMenuRunnable(WeakReference weakReference, WeakReference weakReference2, WeakReference weakReference3, BackupMenu backupMenu, String str) {
        this.options = backupMenu;
        this.key = str;
    }

    @Override
    public final void run() {
        // This runs as a posted Runnable, so any exception while building or showing the sheet is
        // logged instead of propagating.
        try {
            String title = AppBase.getInstance().getString(R.string.restore_state);
            ActionSheet sheet = new ActionSheet(title, null, false, 6);
            // Items appear in the order they are added, and all four share the same key.
            ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.category_by_unsorted), 0, null, 0, null, false, false, 53, null, null, null, null, false, null, null, null, null, null, new RestoreAllAction(this.options, this.key), 262014);
            ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.provider_generic_list), 0, null, 0, null, false, false, 25, null, null, null, null, false, null, null, null, null, null, new RestoreSettingsAction(this.options, this.key), 262014);
            ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.menu_settings), 0, null, 0, null, false, false, 72, null, null, null, null, false, null, null, null, null, null, new RestoreChannelsAction(this.options, this.key), 262014);
            ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.pla_act_prop_channel), 0, null, 0, null, false, false, 73, null, null, null, null, false, null, null, null, null, null, new RestoreChannelPropsAction(this.options, this.key), 262014);
            // The sheet is shown on the BackupMenu's own activity.
            sheet.show(this.options.activity);
        } catch (Exception e2) {
            AppGlobals.INSTANCE.logError(e2, null);
        }
    }
}
