/*
 * Returns the boxed Integer 15 whatever the state; the autoStartLastChannel item takes it as the
 * fifth argument, where other items pass icons.
 */
package app.settings;

public final class ConstantFifteen extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantFifteen INSTANCE = new ConstantFifteen();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073267568013628L);
        return 15;
    }

    public ConstantFifteen() {
        super(1);
    }
}
