package app.settings;

/**
 * Returns the fixed value 21, the icon argument of the unlock-premium row.
 */
public final class ConstantValue21 extends ib.i_2 implements hb.l_2 {

    public static final ConstantValue21 INSTANCE = new ConstantValue21();
    public ConstantValue21() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 21;
    }

}
