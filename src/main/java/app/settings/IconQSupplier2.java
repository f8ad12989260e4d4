package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.CLOCK_FAST.
 */
public final class IconQSupplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconQSupplier2 INSTANCE = new IconQSupplier2();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078026391777596L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CLOCK_FAST;
    }

    public IconQSupplier2() {
        super(1);
    }
}
