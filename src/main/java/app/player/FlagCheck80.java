/*
 * Returns true only when bit value 128 is set in AppFlags.flags; e.g. flags 130 gives true and
 * flags 127 gives false.
 */
package app.player;

public final class FlagCheck80 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FlagCheck80 INSTANCE = new FlagCheck80();

    public FlagCheck80() {
        super(0);
    }

    @Override
    public Object invoke() {
        boolean z = true;
        if ((AppFlags.flags & 128) != 128) {
            z = false;
        }
        return z;
    }
}
