/*
 * Shared supplier that reads the provider configuration switch each time it is invoked, passing
 * false to getBoolean.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsReadAction extends Lambda implements Function0 {
    public static final SettingsReadAction INSTANCE = new SettingsReadAction();

    public SettingsReadAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppSettings2.providerConfigEnabled.getBoolean(false);
    }
}
