package app.player;

/**
 * Returns Boolean.FALSE for any argument, null included.
 */
public final class AlwaysFalse extends ib.i_2 implements hb.l_2 {
    public static final AlwaysFalse INSTANCE;
    public AlwaysFalse() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.FALSE;
    }

    static {
        INSTANCE = new AlwaysFalse();
    }
}
