/*
 * Declares a settings tree under the player_select_screen_main heading: MenuItems is a
 * SettingsItem whose constructor passes a fixed list of children, each wired to this package's
 * Function1 singletons for label, icon, predicate and actions. Every callback receives the same
 * GuideState, and labels and predicates read shared statics such as AppSettings2, MenuDefaults and
 * DeviceUtils instead of storing values in items. The two static entries are built during class
 * initialisation, before any MenuItems constructor runs, and are reused by reference in the child
 * list.
 */
package app.settings;

import java.util.Arrays;

public final class MenuItems extends SettingsItem {
    /**
     * Declared with the MenuItems type but always holds null.
     */
    public static final MenuItems NONE = null;
    /**
     * Reload-data entry: its predicate is CacheEnabledGetter, so it follows active playlists, and
     * ShowDialogAction opens the first playlist's provider widget.
     */
    public static final SettingsItem LIVE_MENU_ITEM = new SettingsItem(false, ReloadDataLabel.INSTANCE, null, null, ReloadDataIcon.INSTANCE, null, null, null, null, null, null, CacheEnabledGetter.INSTANCE, null, null, ShowDialogAction.INSTANCE, false, null, null, false, false, false, false, 4175853);
    /**
     * Same argument layout as the entry above, with EPG loading text and icon, the channel-count
     * predicate LayoutGetter and PlayerInfoAction.
     */
    public static final SettingsItem ALT_MENU_ITEM = new SettingsItem(false, EpgLoadingLabel.INSTANCE, null, null, EpgLoadingIcon.INSTANCE, null, null, null, null, null, null, LayoutGetter.INSTANCE, null, null, PlayerInfoAction.INSTANCE, false, null, null, false, false, false, false, 4175853);

    public MenuItems() {
        // Children in order: the two static entries, a modules submenu of seven toggles each bound
        // to an AppSettings2 flag, a SettingsGroup headed by SettingsExtendedLabel and filtered by
        // NotHiddenFilter, then entries for AppSettings.visibilityPref, the external app, launcher
        // mode, left and bottom launcher buttons, IP display and vertical view. The studio mode
        // and Chromecast toggles add predicates PlayerEnabledGetter and SearchEnabledGetter, and
        // Chromecast also runs LiveStartAction. Arrays.asList returns fixed-size lists, so adding
        // or removing an entry means editing this call.
        super(false, PlayerSelectLabel.INSTANCE, null, null, ItemIdGetter58.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(LIVE_MENU_ITEM, ALT_MENU_ITEM, new SettingsItem(false, EnabledModulesLabel.INSTANCE, null, null, EnabledModulesIcon.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(new SettingsItem(false, LiveMenuLabel.INSTANCE, null, null, null, null, AppSettings2.liveMenuEnabled, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237), new SettingsItem(false, TvGuideLabel.INSTANCE, null, null, null, null, AppSettings2.tvGuideEnabled, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237), new SettingsItem(false, ArchiveMenuLabel.INSTANCE, null, null, null, null, AppSettings2.archiveEnabled, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237), new SettingsItem(false, VodMenuLabel.INSTANCE, null, null, null, null, AppSettings2.vodEnabled, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237), new SettingsItem(false, StudioModeLabel.INSTANCE, null, null, null, null, AppSettings2.studioModeEnabled, null, null, null, null, PlayerEnabledGetter.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4192189), new SettingsItem(false, PipTitleLabel.INSTANCE, null, null, null, null, AppSettings2.pipEnabled, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237), new SettingsItem(false, ChromecastLabel.INSTANCE, null, null, null, null, AppSettings2.chromecastEnabled, null, null, null, null, SearchEnabledGetter.INSTANCE, null, LiveStartAction.INSTANCE, null, false, null, null, false, false, false, false, 4183997)), null, null, false, null, null, false, false, false, false, 4190189), new SettingsGroup(SettingsExtendedLabel.INSTANCE, NotHiddenFilter.INSTANCE), new SettingsItem(false, null, null, null, ItemIdGetter54.INSTANCE, null, null, AppSettings.visibilityPref, null, null, null, null, null, MainActivityResetAction.INSTANCE, null, false, null, null, false, true, false, false, 3661679), new SettingsItem(false, CfgExtAppLabel.INSTANCE, null, null, CfgExtAppIcon.INSTANCE, null, null, null, null, null, null, ParentalEnabledGetter.INSTANCE, null, null, OpenPlayerAction.INSTANCE, true, null, null, false, true, false, false, 3618797), new SettingsItem(false, LauncherModeLabel.INSTANCE, null, null, null, null, AppSettings2.launcherModeEnabled, null, null, null, null, NotLauncherGetter.INSTANCE, null, null, null, false, null, null, false, false, true, false, 3143613), new SettingsItem(false, LauncherLeftLabel.INSTANCE, null, null, null, null, AppSettings2.launcherLeftEnabled, null, null, null, null, ShowInLauncherFilter.INSTANCE, null, ToggleStatusVisibility.INSTANCE, null, false, null, null, false, true, false, false, 3659709), new SettingsItem(false, LauncherBottomLabel.INSTANCE, null, null, null, null, AppSettings2.launcherBottomEnabled, null, null, null, null, LauncherBottomFilter.INSTANCE, null, RestartNoticeDialog.INSTANCE, null, false, null, null, false, true, false, false, 3659709), new SettingsItem(false, ShowIpLabel.INSTANCE, null, null, null, null, AppSettings2.showIpEnabled, null, null, null, null, null, null, HideControlsAction.INSTANCE, null, false, SelectScreenAction.INSTANCE, null, false, true, false, false, 3596221), new SettingsItem(false, UseVerticalViewLabel.INSTANCE, null, null, null, null, AppSettings2.verticalViewEnabled, null, null, null, null, ConfigFlagAndFlag.INSTANCE, null, RestartNoticeAction.INSTANCE, null, false, null, null, false, false, false, false, 4183997)), null, null, false, null, null, false, false, false, false, 4190189);
    }
}
