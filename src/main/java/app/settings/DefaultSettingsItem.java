package app.settings;

/**
 * The root entry a user without premium gets in place of nothing: unlock premium, as the row of
 * the about section (PremiumMenu) does.
 */
public final class DefaultSettingsItem extends SettingsItem {
    public DefaultSettingsItem() {
        super(false, UnlockPremiumLabel.INSTANCE, null, null, ConstantValue21.INSTANCE, GrayColorConstant.INSTANCE, null, null, null, null,
                null, FreeUserCheck.INSTANCE, null, null, PremiumDialogAction.INSTANCE, false, null, null, false, false, false, false, 4175821);
    }
}
