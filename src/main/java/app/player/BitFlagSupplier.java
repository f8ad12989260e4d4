/*
 * Reports whether bit value 2 is set in AppFlags.flags, read fresh on each call: flags 3 gives
 * true, flags 4 gives false.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitFlagSupplier extends Lambda<Boolean> implements Function0<Boolean> {
    public static final BitFlagSupplier INSTANCE = new BitFlagSupplier();

    public BitFlagSupplier() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return (AppFlags.flags & 2) == 2;
    }
}
