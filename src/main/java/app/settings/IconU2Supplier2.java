package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns IconValue.BABY_FACE.
 */
public final class IconU2Supplier2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final IconU2Supplier2 INSTANCE = new IconU2Supplier2();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074178101080380L);
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BABY_FACE;
    }

    public IconU2Supplier2() {
        super(1);
    }
}
