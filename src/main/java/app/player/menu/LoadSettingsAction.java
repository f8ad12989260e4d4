/*
 * Singleton zero-argument function that reads AppSettings2.SETTING as a string, passing false, on
 * every invoke and returns it.
 */
package app.player.menu;

import app.settings.AppSettings2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadSettingsAction extends Lambda implements Function0 {
    public static final LoadSettingsAction INSTANCE = new LoadSettingsAction();

    @Override
    public Object invoke() {
        return AppSettings2.SETTING.getString(false);
    }

    public LoadSettingsAction() {
        super(0);
    }
}
