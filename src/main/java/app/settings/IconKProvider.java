package app.settings;

/**
 * Same body as IconKSupplier; both always return IconValue.SETTINGS, ignoring the state apart from the cast.
 */
public final class IconKProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconKProvider INSTANCE = new IconKProvider();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072378509783356L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SETTINGS;
    }

    public IconKProvider() {
        super(1);
    }
}
