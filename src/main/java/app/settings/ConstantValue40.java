package app.settings;

public final class ConstantValue40 extends ib.i_2 implements hb.l_2 {

    public static final ConstantValue40 INSTANCE = new ConstantValue40();
    public ConstantValue40() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return 40;
    }

}
