/*
 * Builds the about section of the main menu: a SettingsItem titled by AboutAppLabel, with
 * VersionTextBuilder text, icon value 44 and NotPremiumVisibility, whose rows come from buildRows
 * each time an instance is made. Every row is assembled from the singleton Function1 objects in
 * this package: labels as titles, constants as icons, GuideState predicates as visibility, and
 * actions for taps.
 */
package app.settings;

import java.util.Arrays;
import java.util.List;

/**
 * About section: version info with premium, installation number, contact, help, statistics and settings entries.
 */
public final class PremiumMenu extends SettingsItem {
    public PremiumMenu() {
        super(false, AboutAppLabel.INSTANCE, null, VersionTextBuilder.INSTANCE, ConstantValue44.INSTANCE, null, null, null, null, null, null, NotPremiumVisibility.INSTANCE, buildRows(), null, null, false, null, null, false, false, false, false, 4188133);
    }

    /**
     * Returns a fixed-size list of eight rows in display order: unlock (FreeUserCheck,
     * PremiumDialogAction), installation number (SendFeedbackAction), contact (DefaultStateGetter,
     * ShareAppAction), the ReadStringSetting row (NotPremiumCheck, PurchaseAction), help
     * (OpenHelpAction), the toggleable AppSettings2.STATS row with ActivatePremiumAction before
     * its action, a row filled by OptionalListProvider, and a menu-settings row hidden by
     * FalseConstant that uses EnableFlagAction.
     */
    private static List<SettingsItem> buildRows() {
        return Arrays.asList(new SettingsItem(false, UnlockPremiumLabel.INSTANCE, null, null, ConstantValue21.INSTANCE, GrayColorConstant.INSTANCE, null, null, null, null, null, FreeUserCheck.INSTANCE, null, null, PremiumDialogAction.INSTANCE, false, null, null, false, false, false, false, 4175821), new SettingsItem(false, InstallationNumberLabel.INSTANCE, null, null, ConstantValue40.INSTANCE, null, null, null, null, null, null, null, null, null, SendFeedbackAction.INSTANCE, false, null, null, false, false, false, false, 4177901), new SettingsItem(false, ContactDevLabel.INSTANCE, null, null, ConstantValue43.INSTANCE, null, null, null, null, null, null, DefaultStateGetter.INSTANCE, null, null, ShareAppAction.INSTANCE, false, null, null, false, false, false, false, 4175853), new SettingsItem(false, ReadStringSetting.INSTANCE, null, null, ConstantValue42.INSTANCE, null, null, null, null, null, null, NotPremiumCheck.INSTANCE, null, null, PurchaseAction.INSTANCE, false, null, null, false, false, false, false, 4175853), new SettingsItem(false, HelpFaqLabel.INSTANCE, null, null, ConstantValue41.INSTANCE, null, null, null, null, null, null, null, null, null, OpenHelpAction.INSTANCE, false, null, null, false, false, false, false, 4177901), new SettingsItem(false, WithStatsLabel.INSTANCE, null, null, null, null, AppSettings2.STATS, null, null, null, null, NotPremiumFilter.INSTANCE, null, ActivatePremiumAction.INSTANCE, null, false, null, null, false, true, false, false, 3659709), new SettingsItem(false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, OptionalListProvider.INSTANCE, false, false, false, false, 4063231), new SettingsItem(false, MenuSettingsLabel.INSTANCE, null, null, null, null, null, null, null, null, null, FalseConstant.INSTANCE, null, EnableFlagAction.INSTANCE, null, false, null, null, false, false, false, false, 4184061));
    }
}
