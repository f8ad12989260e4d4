package app.player;

/**
 * Stateless shared mapper that ignores its argument and always returns the same material icon
 * library constant.
 */
public final class IconMapperAction extends ib.i_2 implements hb.l_2 {

    public static final IconMapperAction INSTANCE = new IconMapperAction();

    @Override
    public Object invoke(Object obj) {
        return net.steamcrafted.materialiconlib.a_2.b_2.C0;
    }

    public IconMapperAction() {
        super(1);
    }

}
