package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.Q.
 */
public final class IconQSupplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconQSupplier INSTANCE = new IconQSupplier();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003077446571192636L);
        return net.steamcrafted.materialiconlib.a_2.b_2.Q;
    }

    public IconQSupplier() {
        super(1);
    }
}
