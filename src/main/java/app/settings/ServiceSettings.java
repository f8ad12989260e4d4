/*
 * Builds the Service settings menu: a parent titled Service with two fixed children. The
 * provider-details toggle is paired with ToggleProviderDetails and the service-code entry with
 * ServiceCodeValidator. The child list is a fixed-size Arrays.asList view.
 */
package app.settings;

import java.util.Arrays;

public final class ServiceSettings extends SettingsItem {
    public ServiceSettings() {
        super(false, ServiceTitle.INSTANCE, null, null, ServiceHeight.INSTANCE, null, null, null, null, null, null, null, Arrays.asList(new SettingsItem[]{new SettingsItem(false, HideProviderLabel.INSTANCE, null, null, null, null, AppSettings2.providerDetailsSetting, null, null, null, null, null, null, ToggleProviderDetails.INSTANCE, null, false, null, null, false, false, false, false, 4186045), new SettingsItem(false, ServiceCodeLabel.INSTANCE, null, null, null, null, AppSettings2.serviceCodeSetting, null, null, null, null, null, null, ServiceCodeValidator.INSTANCE, null, false, null, null, false, false, false, false, 4186045)}), null, null, false, null, null, false, false, false, false, 4190189);
    }
}
