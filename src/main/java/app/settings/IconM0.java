package app.settings;

import functions.Function1;
import lambdas.LambdaBase;
import strings.StringDecoder;

public final class IconM0 extends LambdaBase implements Function1 {
    public static final IconM0 INSTANCE = new IconM0();

    public IconM0() {
        super(1);
    }

    /**
     * Fixed icon of the save-to-URL item. The state argument is not used.
     */
    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069938968359228L);
        return net.steamcrafted.materialiconlib.a_2.b_2.m0;
    }
}
