package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.WEB_CLOCK.
 */
public final class IconQSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconQSupplier INSTANCE = new IconQSupplier();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077446571192636L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.WEB_CLOCK;
    }

    public IconQSupplier() {
        super(1);
    }
}
