package app.player.menu;

import app.kotlin.Unit;
import app.kotlin.function.Function0;
import app.kotlin.internal.LambdaBase;
import app.settings.AppSettings2;

public final class ToggleProviderConfigAction  extends LambdaBase implements Function0 {
    public static final ToggleProviderConfigAction INSTANCE = new ToggleProviderConfigAction();

    @Override
    public Object invoke() {
        AppSettings2.SettingsEditor settingsEditor = AppSettings2.settingsEditor;
        AppSettings2 appSettings = AppSettings2.INSTANCE;
        // Flips the enabled flag by writing the negation of its current value. The check mark is
        // re-read afterwards by ProviderConfigAction.
        AppSettings2.SettingsEditor.setEnabled$default(settingsEditor, appSettings, !AppSettings2.isEnabled$default(appSettings, false, 1, null), false, 4);
        return Unit.INSTANCE;
    }

    public ToggleProviderConfigAction() {
        super(0);
    }
}
