/*
 * Visible supplier for SyncItem. It always returns false, so populate never creates a view for
 * that item.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncEnabledSupplier extends Lambda implements Function0 {
    public static final SyncEnabledSupplier INSTANCE = new SyncEnabledSupplier();

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }

    public SyncEnabledSupplier() {
        super(0);
    }
}
