package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.k.
 */
public final class IconKSupplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconKSupplier INSTANCE = new IconKSupplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003080066501243196L);
        return net.steamcrafted.materialiconlib.a_2.b_2.k;
    }

    public IconKSupplier() {
        super(1);
    }
}
