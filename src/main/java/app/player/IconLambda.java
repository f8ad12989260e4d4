package app.player;

public final class IconLambda extends ib.i_2 implements hb.l_2 {
    public static final IconLambda INSTANCE = new IconLambda();

    public IconLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        // Ignores state and always returns the same icon constant, s1.
        net.steamcrafted.materialiconlib.a_2.b_2 icon = net.steamcrafted.materialiconlib.a_2.b_2.s1;
        return icon;
    }
}
