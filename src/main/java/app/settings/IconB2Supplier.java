package app.settings;

/**
 * Stateless singleton. Apart from casting its argument to GuideState, invoke ignores it and always
 * returns IconValue.SCHOOL.
 */
public final class IconB2Supplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconB2Supplier INSTANCE = new IconB2Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003071304767959356L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SCHOOL;
    }

    public IconB2Supplier() {
        super(1);
    }
}
