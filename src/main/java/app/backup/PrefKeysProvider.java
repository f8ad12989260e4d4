/*
 * Returns AppSettings2.options.edit() on each call; SettingsCodec uses it as the factory for a
 * lazily created import editor.
 */
package app.backup;

import app.settings.AppSettings2;

public final class PrefKeysProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PrefKeysProvider INSTANCE = new PrefKeysProvider();

    public PrefKeysProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppSettings2.options.edit();
    }
}
