/*
 * Clears the active-source option and sets last-played to -1 in AppSettings2.options, then, when
 * the state's activity is a MainActivity with a current fragment, reloads that fragment's
 * wallpaper.
 */
package app.settings;

import android.app.Activity;
import app.player.HomeFragment;
import studio.daldefen.ottnavigator.MainActivity;

public final class RefreshMainAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideState context;

    public RefreshMainAction(GuideState context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        AppSettings2.options.putAll(kotlin.collections.MapsKt.mapOf(
                        new kotlin.Pair<>(AppSettings2.activeSourceKey, null),
                        new kotlin.Pair<>(AppSettings2.lastPlayedKey, -1)
                ), false);

        Activity activity = context.activity;
        // A null or non-MainActivity activity, or a null current fragment, skips the wallpaper
        // step; the options are already written by then.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            HomeFragment h = mainActivity.currentFragment();
            if (h != null) {
                h.loadWallpaper(h.wallpaperView);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
