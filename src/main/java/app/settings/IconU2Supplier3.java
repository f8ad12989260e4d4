package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.BABY_FACE.
 */
public final class IconU2Supplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconU2Supplier3 INSTANCE = new IconU2Supplier3();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074491633692988L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BABY_FACE;
    }

    public IconU2Supplier3() {
        super(1);
    }
}
