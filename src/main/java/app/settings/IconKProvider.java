package app.settings;

/**
 * Same body as IconKSupplier; both always return b_2.k, ignoring the state apart from the cast.
 */
public final class IconKProvider extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconKProvider INSTANCE = new IconKProvider();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003072378509783356L);
        return net.steamcrafted.materialiconlib.a_2.b_2.k;
    }

    public IconKProvider() {
        super(1);
    }
}
