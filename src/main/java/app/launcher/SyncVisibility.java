/*
 * Updater for SyncItem. It returns false for any view, so syncVisibility would remove even a view
 * that had been created.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SyncVisibility extends Lambda implements Function1 {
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
