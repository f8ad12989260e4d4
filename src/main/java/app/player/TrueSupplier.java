package app.player;

import app.fn.Thunk;
import app.lambda.LambdaBase;

/**
 * Shared constant supplier that always returns true.
 */
public final class TrueSupplier extends LambdaBase implements Thunk<Boolean> {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    public TrueSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
