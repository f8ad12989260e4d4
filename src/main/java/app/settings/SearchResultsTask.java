/*
 * Final, main-thread step of the icon folder search. If the captured activity is gone or
 * finishing, it does nothing. With no folders it shows a "nothing found" toast. Otherwise it
 * builds an action sheet titled with the channel icon directory string, holding one item per
 * folder, and shows it. Any exception is logged instead of being thrown.
 */
package app.settings;

import android.app.Activity;

import app.core.DeviceUtils;
import app.player.AppBase;
import app.player.menu.ActionSheet;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import app.common.AppGlobals;
import wl.ukrainske.tv.R;

public final class SearchResultsTask implements Runnable {
    public final GuideState owner;
    public final List<File> files;
    public final WeakReference<Activity> activityRef;
    @Override
    public final void run() {
        try {
            WeakReference<Activity> ref1 = this.activityRef;
            // Skip when the activity is gone or finishing
            if (ref1 != null) {
                Activity current = ref1.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            if (this.files.isEmpty()) {
                DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                Activity activity = this.owner.activity;
                AppBase appBase = AppBase.EMPTY;
                deviceUtils.showToast(activity, AppBase.getInstance().getString(R.string.error_search_nothing_found), null);
            } else {
                AppBase appBase2 = AppBase.EMPTY;
                // Dismissing the sheet runs a DismissCallback bound to the same GuideState.
                ActionSheet actionSheet = new ActionSheet(AppBase.getInstance().getString(R.string.cfg_ch_icons_dir), new DismissCallback(this.owner), false, 4);
                List<File> files = this.files;
                for (File f : files) {
                    // Each folder becomes one item: its name is the title and its full path is the
                    // value handed to IconSource.
                    ActionSheet.addItem(actionSheet, f.getName(), 0, f.getPath(), 0, null, false, false, null, null, null, null, null, false, null, null, null, null, null, new IconSource(f), 262138);
                }
                // The sheet is shown on the owner's activity, not the weakly held one.
                actionSheet.show2(this.owner.activity);
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    public SearchResultsTask(WeakReference<Object> wr1, WeakReference<Object> wr2, WeakReference<Activity> wr3, List<File> filesList, GuideState state) {
        this.activityRef = wr3;
        this.files = filesList;
        this.owner = state;
    }
}
