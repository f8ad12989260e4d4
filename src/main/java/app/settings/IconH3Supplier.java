package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.h3.
 */
public final class IconH3Supplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconH3Supplier INSTANCE = new IconH3Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079370716541244L);
        return net.steamcrafted.materialiconlib.a_2.b_2.h3;
    }

    public IconH3Supplier() {
        super(1);
    }
}
