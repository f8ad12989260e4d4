/*
 * Returns a decoded constant string, decoded anew per call, as the title of the customUrl item;
 * the GuideState argument is only cast.
 */
package app.settings;

public final class ConstantString2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantString2 INSTANCE = new ConstantString2();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079701429023036L);
        return strings.StringDecoder.decode(-3003079714313924924L);
    }

    public ConstantString2() {
        super(1);
    }
}
