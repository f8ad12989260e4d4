package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.TIMELAPSE.
 */
public final class IconI2Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconI2Supplier INSTANCE = new IconI2Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076879635509564L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TIMELAPSE;
    }

    public IconI2Supplier() {
        super(1);
    }
}
