package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.PENCIL.
 */
public final class IconU2NSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconU2NSupplier INSTANCE = new IconU2NSupplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081870387507516L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PENCIL;
    }

    public IconU2NSupplier() {
        super(1);
    }
}
