package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.M1.
 */
public final class IconM1Supplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconM1Supplier INSTANCE = new IconM1Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073044229714236L);
        return net.steamcrafted.materialiconlib.a_2.b_2.M1;
    }

    public IconM1Supplier() {
        super(1);
    }
}
