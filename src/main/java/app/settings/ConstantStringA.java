/*
 * Supplies the systemToggle item's title as a decoded constant string, decoded on every call; the
 * GuideState argument plays no part beyond the cast.
 */
package app.settings;

public final class ConstantStringA extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantStringA INSTANCE = new ConstantStringA();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078747946283324L);
        return strings.StringDecoder.decode(-3003078760831185212L);
    }

    public ConstantStringA() {
        super(1);
    }
}
