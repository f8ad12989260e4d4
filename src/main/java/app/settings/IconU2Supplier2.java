package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.u2.
 */
public final class IconU2Supplier2 extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconU2Supplier2 INSTANCE = new IconU2Supplier2();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074178101080380L);
        return net.steamcrafted.materialiconlib.a_2.b_2.u2;
    }

    public IconU2Supplier2() {
        super(1);
    }
}
