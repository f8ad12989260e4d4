package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.BABY_FACE.
 */
public final class IconU2Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconU2Supplier INSTANCE = new IconU2Supplier();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075286202642748L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BABY_FACE;
    }

    public IconU2Supplier() {
        super(1);
    }
}
