package app.launcher;

public final class IconLambda extends ib.i_2 implements hb.a_2 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Always returns the same icon constant from the material icon library.
        return net.steamcrafted.materialiconlib.a_2.b_2.o1;
    }
}
