package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.SHAPE.
 */
public final class IconM1Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconM1Supplier INSTANCE = new IconM1Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073044229714236L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SHAPE;
    }

    public IconM1Supplier() {
        super(1);
    }
}
