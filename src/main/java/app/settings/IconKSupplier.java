package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.SETTINGS.
 */
public final class IconKSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconKSupplier INSTANCE = new IconKSupplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003080066501243196L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SETTINGS;
    }

    public IconKSupplier() {
        super(1);
    }
}
