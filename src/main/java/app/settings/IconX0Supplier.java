package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.x0.
 */
public final class IconX0Supplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconX0Supplier INSTANCE = new IconX0Supplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076299814924604L);
        return net.steamcrafted.materialiconlib.a_2.b_2.x0;
    }

    public IconX0Supplier() {
        super(1);
    }
}
