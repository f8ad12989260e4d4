package app.settings;

/**
 * Stateless singleton. Apart from the GuideState cast, invoke ignores its argument and always
 * returns b_2.U2.
 */
public final class IconU2NSupplier extends lambdas.LambdaBase implements functions.Function1 {

    public static final IconU2NSupplier INSTANCE = new IconU2NSupplier();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003081870387507516L);
        return net.steamcrafted.materialiconlib.a_2.b_2.U2;
    }

    public IconU2NSupplier() {
        super(1);
    }
}
