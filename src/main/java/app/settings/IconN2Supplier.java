package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.TELEVISION_CLASSIC.
 */
public final class IconN2Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconN2Supplier INSTANCE = new IconN2Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075840253423932L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TELEVISION_CLASSIC;
    }

    public IconN2Supplier() {
        super(1);
    }
}
