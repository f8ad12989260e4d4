package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.settings.AppSettings2;

public final class ToggleProviderConfigAction  extends Lambda implements Function0 {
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
