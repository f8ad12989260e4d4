/*
 * Click handler for one wallpaper cell: it saves the chosen position, refreshes the home screen's
 * wallpaper when the host is MainActivity, and closes the selection dialog.
 */
package app.launcher;

import android.app.Activity;
import android.view.View;

import app.player.HomeFragment;
import app.player.menu.BaseDialog;
import app.settings.AppSettings2;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import studio.daldefen.ottnavigator.MainActivity;

public final class WallpaperClickListener implements View.OnClickListener {

    public final int position;
    public final Activity activity;
    public final WallpaperSource.WallpaperSelectDialog dialog;

    public WallpaperClickListener(int position, Activity activity, WallpaperSource.WallpaperSelectDialog dialog) {
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int pos = position;
        Activity activity = this.activity;
        BaseDialog dialog = this.dialog;
        AppSettings2.SettingsEditor options = AppSettings2.options;
        Pair[] settings = new Pair[2];
        settings[0] = new Pair<>(AppSettings2.CUSTOM_WALLPAPER, null);
        settings[1] = new Pair<>(AppSettings2.WALLPAPER, pos);
        // Both settings go in one putAll, so CUSTOM_WALLPAPER is cleared in the same write that
        // stores the position.
        options.putAll(MapsKt.mapOf(settings), false);
        // Other activities only get the setting saved. The reload happens only when the host is
        // MainActivity and it has a current HomeFragment.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            HomeFragment home = mainActivity.currentFragment();
            if (home != null) {
                home.loadWallpaper(home.wallpaperView);
            }
        }
        // The dialog is dismissed in every case, even when no reload took place.
        dialog.dismissDialog();
    }
}
