package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.N2.
 */
public final class IconN2Supplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconN2Supplier INSTANCE = new IconN2Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075840253423932L);
        return net.steamcrafted.materialiconlib.a_2.b_2.N2;
    }

    public IconN2Supplier() {
        super(1);
    }
}
