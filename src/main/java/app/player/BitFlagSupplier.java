package app.player;

import app.fn.Thunk;
import app.lambda.LambdaBase;

public final class BitFlagSupplier extends LambdaBase implements Thunk<Boolean> {
    public static final BitFlagSupplier INSTANCE = new BitFlagSupplier();

    public BitFlagSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        // True only when bit value 2 is set in the flag reader.
        return (AppFlags.FLAGS_READER & 2) == 2;
    }
}
