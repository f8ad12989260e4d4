/*
 * Shared supplier that reads the current read-state setting each time it is invoked, not once at
 * creation.
 */
package app.player.menu;

import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReadStateAction extends Lambda implements Function0 {
    public static final ReadStateAction INSTANCE = new ReadStateAction();

    public ReadStateAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return AppSettings.readState.get();
    }
}
