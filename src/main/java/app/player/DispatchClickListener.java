/*
 * Routes clicks for three screens through one listener, chosen by kind: 0 runs a home-menu action,
 * 1 runs a launcher-menu entry, and any other value applies a palette choice. The three Object
 * fields hold that kind's presenter or fragment, a view or value, and an item or activity, cast on
 * each click. Both menu branches check that their screen is still usable before acting.
 */
package app.player;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import kotlin.collections.CollectionsKt;
import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.launcher.BaseActivity;
import app.launcher.LauncherMenu;
import app.player.menu.PaletteSelectFragment;
import app.settings.AppSettings2;
import app.settings.ThemeEntry;
import strings.StringDecoder;

import java.util.Map;

import wl.ukrainske.tv.R;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The three objects are stored in order with the branch selector; a mismatched pairing only
     * fails at click time with ClassCastException.
     */
    public DispatchClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                HomeFragment.MenuPresenter menuPresenter = (HomeFragment.MenuPresenter) this.first;
                androidx.leanback.widget.Presenter.ViewHolder holder = (HomeFragment.ItemHolder) this.second;
                HomeFragment.MenuItem menuItem = (HomeFragment.MenuItem) this.third;
                androidx.lifecycle.LifecycleOwner lifecycleOwner = menuPresenter.home.getViewLifecycleOwner();
                // Kind 0 acts only while the fragment's view lifecycle is at least RESUMED and its
                // activity exists and is not finishing; otherwise the click is dropped.
                if (lifecycleOwner.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
                    Activity activity = menuPresenter.home.getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        deviceUtils.markSelected(holder.view);
                        // A menu item with no registered action marks the view selected but does
                        // nothing else.
                        Function1<Activity, Unit> function1 = menuPresenter.home.menuActions.get(menuItem);
                        if (function1 != null) {
                            function1.invoke(activity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                LauncherMenu.ItemView itemView = (LauncherMenu.ItemView) this.second;
                LauncherMenu.MenuItem entry = (LauncherMenu.MenuItem) this.third;
                StringDecoder.decode(-3003232980221882684L);
                StringDecoder.decode(-3003233010286653756L);
                StringDecoder.decode(-3003233031761490236L);
                // Kind 1 skips everything once the host activity is finishing.
                if (!((LauncherMenu) this.first).activity.isFinishing()) {
                    DeviceUtils deviceUtils2 = DeviceUtils.INSTANCE;
                    deviceUtils2.markSelected(itemView);
                    ((LauncherMenu) this.first).handler.closeMenu();
                    entry.onClick.invoke(((LauncherMenu) this.first).activity, ((LauncherMenu) this.first).handler);
                    return;
                }
                return;
            default:
                PaletteSelectFragment paletteSelectFragment = (PaletteSelectFragment) this.first;
                Object obj = this.second;
                Activity hostActivity = (Activity) this.third;
                StringDecoder.decode(-3003268040039919932L);
                StringDecoder.decode(-3003268070104691004L);
                Object obj2 = null;
                // Modes are tested in order theme, normal, highlight, then initialTheme; the first
                // true flag wins.
                if (paletteSelectFragment.themeMode) {
                    ThemeEntry themeEntry = PaletteSelectFragment.findThemeEntry(paletteSelectFragment, obj);
                    // An unknown theme value returns here, before the styles are applied or the
                    // dialog dismissed.
                    if (themeEntry == null) {
                        return;
                    }
                    // A default key is saved as its own string; any other value saves the matching
                    // entry's key instead.
                    String str = CollectionsKt.contains(paletteSelectFragment.defaultKeys(), obj) ? String.valueOf(obj) : themeEntry.key;
                    AppSettings2.SettingsEditor settingsEditor = AppSettings2.options;
                    settingsEditor.set(AppSettings2.THEME_MODE_KEY, str, false);
                    // Each of the three mode branches shows the feature_requires_restart string as
                    // a toast.
                    String string = AppBase.getInstance().getString(R.string.feature_requires_restart);
                    StringDecoder.decode(-3003268117349331260L);
                    DeviceUtils.INSTANCE.showToast(hostActivity, string, null);
                } else if (paletteSelectFragment.normalMode) {
                    AppSettings2.SettingsEditor settingsEditor2 = AppSettings2.options;
                    AppSettings2 appSettings2 = AppSettings2.NORMAL_MODE_KEY;
                    // The value is saved only if it is a key of ThemeEntry.entriesByKey; anything
                    // else, such as an unknown "x", saves null.
                    if (CollectionsKt.contains(((Map) ThemeEntry.entriesByKey.getValue()).keySet(), obj)) {
                        obj2 = obj;
                    }
                    settingsEditor2.set(appSettings2, obj2, false);
                    String string2 = AppBase.getInstance().getString(R.string.feature_requires_restart);
                    StringDecoder.decode(-3003268276263121212L);
                    DeviceUtils.INSTANCE.showToast(hostActivity, string2, null);
                } else if (paletteSelectFragment.highlightMode) {
                    AppSettings2.SettingsEditor settingsEditor3 = AppSettings2.options;
                    AppSettings2 appSettings22 = AppSettings2.HIGHLIGHT_MODE_KEY;
                    if (CollectionsKt.contains(((Map) ThemeEntry.entriesByKey.getValue()).keySet(), obj)) {
                        obj2 = obj;
                    }
                    settingsEditor3.set(appSettings22, obj2, false);
                    String string3 = AppBase.getInstance().getString(R.string.feature_requires_restart);
                    StringDecoder.decode(-3003268435176911164L);
                    DeviceUtils.INSTANCE.showToast(hostActivity, string3, null);
                } else {
                    // With no initialTheme nothing is saved, and unlike the three modes above no
                    // toast is shown.
                    AppSettings2 appSettings23 = paletteSelectFragment.initialTheme;
                    if (appSettings23 != null) {
                        AppSettings2.SettingsEditor settingsEditor4 = AppSettings2.options;
                        if (CollectionsKt.contains(((Map) ThemeEntry.entriesByKey.getValue()).keySet(), obj)) {
                            obj2 = obj;
                        }
                        settingsEditor4.set(appSettings23, obj2, false);
                    }
                }
                // After any branch that did not return, the host activity's theme is restyled, the
                // DeviceUtils cache is emptied and the dialog closes.
                Resources.Theme theme = hostActivity.getTheme();
                StringDecoder.decode(-3003268589795733820L);
                BaseActivity.applyThemeStyles(theme);
                DeviceUtils.cache.evictAll();
                paletteSelectFragment.dismissDialog();
                return;
        }
    }
}
