/*
 * Builds the TV guide settings menu: a parent item with MenuTitle and MenuIcon whose children are
 * six rows, each binding a label provider to an AppSettings2 setting. rows() runs once per
 * GuideSettings construction, so each instance gets its own row objects. The lambdas are shared
 * singletons that read only the GuideState handed to them.
 */
package app.settings;

import java.util.Arrays;

public final class GuideSettings extends SettingsItem {
    private static final SettingsItem[] rows() {
        SettingsItem[] result;
        // This is the only guide row with ActionInvoker in that slot, the same slot
        // ServiceSettings fills with ToggleProviderDetails and ServiceCodeValidator.
        SettingsItem configRow = new SettingsItem(false, ConfigMenuTitle.INSTANCE, null, null, null, null, AppSettings2.configMenuSetting, null, null, null, null, null, null, ActionInvoker.INSTANCE, null, false, null, null, false, false, false, false, 4186045);
        SettingsItem useAlwaysRow = new SettingsItem(false, UseAlwaysLabel.INSTANCE, null, null, null, null, AppSettings2.useAlwaysSetting, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237);
        // TransparencyOptions supplies eleven choices from 0% to 100% in steps of ten, keyed by
        // the plain number string.
        SettingsItem transparencyRow = new SettingsItem(false, TransparencyLabel.INSTANCE, null, null, TransparencyIcon.INSTANCE, null, AppSettings2.transparencySetting, null, TransparencyOptions.INSTANCE, null, null, null, null, null, null, false, null, null, false, false, false, false, 4193965);
        // PositionOptions supplies no, top and bottom; IsNotHidden, in the same slot as
        // IsNotCompact below, returns false while state.isHidden is true.
        SettingsItem positionRow = new SettingsItem(false, SectionDescription.INSTANCE, null, null, SectionIcon.INSTANCE, null, AppSettings2.positionSetting, null, PositionOptions.INSTANCE, null, null, IsNotHidden.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4191917);
        SettingsItem largePreviewRow = new SettingsItem(false, LargePreviewLabel.INSTANCE, null, null, null, null, AppSettings2.largePreviewSetting, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, 4194237);
        // Shown only while state.isLocked is false, and isLocked comes from DeviceUtils.isTouchDevice.
        SettingsItem autoUnfoldInfo = new SettingsItem(false, AutoUnfoldInfo.INSTANCE, null, null, null, null, AppSettings2.autoUnfoldSetting, null, null, null, null, IsNotCompact.INSTANCE, null, null, null, false, null, null, false, false, false, false, 4192189);
        // The children are listed in this array order.
        result = new SettingsItem[]{configRow, useAlwaysRow, transparencyRow, positionRow, largePreviewRow, autoUnfoldInfo};
        return result;
    }

    public GuideSettings() {
        // Arrays.asList wraps the array as a fixed-size list, so adding or removing children
        // through it throws UnsupportedOperationException.
        super(false, MenuTitle.INSTANCE, null, null, MenuIcon.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(rows()), null, null, false, null, null, false, false, false, false, 4190189);
    }
}
