package app.player;

import app.fn.Thunk;
import app.lambda.LambdaBase;

/**
 * Shared constant supplier that always returns false.
 */
public final class FalseSupplier extends LambdaBase implements Thunk<Boolean> {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    public FalseSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
