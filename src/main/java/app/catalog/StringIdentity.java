package app.catalog;

public final class StringIdentity extends ib.i_2 implements hb.l_2 {
    public static final StringIdentity INSTANCE = new StringIdentity();

    public StringIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Returns the argument unchanged; a non-String argument throws ClassCastException.
        return (String) obj;
    }
}
