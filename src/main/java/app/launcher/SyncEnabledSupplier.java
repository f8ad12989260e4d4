package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;

/**
 * Visible supplier for SyncItem. Every call yields false.
 */
public final class SyncEnabledSupplier extends LambdaBase implements Function0 {
    public static final SyncEnabledSupplier INSTANCE = new SyncEnabledSupplier();

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }

    public SyncEnabledSupplier() {
        super(0);
    }
}
