package app.player;

public final class FlagCheck80 extends ib.i_2 implements hb.a_2 {
    public static final FlagCheck80 INSTANCE = new FlagCheck80();

    public FlagCheck80() {
        super(0);
    }

    @Override
    public Object invoke() {
        boolean z = true;
        // True only when bit 128 (0x80) is set in AppFlags.flags.
        if ((AppFlags.flags & 128) != 128) {
            z = false;
        }
        return z;
    }
}
