package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.TUNE.
 */
public final class IconX0Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconX0Supplier INSTANCE = new IconX0Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076299814924604L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TUNE;
    }

    public IconX0Supplier() {
        super(1);
    }
}
