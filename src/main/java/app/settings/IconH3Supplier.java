package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.WIFI.
 */
public final class IconH3Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconH3Supplier INSTANCE = new IconH3Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079370716541244L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.WIFI;
    }

    public IconH3Supplier() {
        super(1);
    }
}
