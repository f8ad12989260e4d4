package app.settings;

import functions.Function1;
import lambdas.LambdaBase;
import strings.StringDecoder;

public final class IconW extends LambdaBase implements Function1 {
    public static final IconW INSTANCE = new IconW();

    public IconW() {
        super(1);
    }

    /**
     * Fixed icon of the local load item. The state argument is never consulted.
     */
    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003071107199463740L);
        return net.steamcrafted.materialiconlib.a_2.b_2.w;
    }
}
