/*
 * Flips the provider-config setting through the AppSettings2 options editor; an unset value reads
 * as false, so the first call turns it on. QuickSettingsMenu uses it as that toggle's action.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.settings.AppSettings2;

public final class ToggleProviderConfigAction  extends Lambda implements Function0 {
    public static final ToggleProviderConfigAction INSTANCE = new ToggleProviderConfigAction();

    @Override
    public Object invoke() {
        AppSettings2.SettingsEditor settingsEditor = AppSettings2.options;
        AppSettings2 appSettings = AppSettings2.providerConfigEnabled;
        settingsEditor.set(appSettings, !appSettings.getBoolean(false), false);
        return Unit.INSTANCE;
    }

    public ToggleProviderConfigAction() {
        super(0);
    }
}
