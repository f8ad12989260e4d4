package app.launcher;

import app.functions.Function1;
import app.internal.LambdaBase;

/**
 * Updater for SyncItem. It reports hidden for every view.
 */
public final class SyncVisibility extends LambdaBase implements Function1 {
    public static final SyncVisibility INSTANCE = new SyncVisibility();

    @Override
    public Boolean invoke(Object o) {
        LauncherMenu.ItemView view = (LauncherMenu.ItemView) o;
        return Boolean.FALSE;
    }

    public SyncVisibility() {
        super(1);
    }
}
