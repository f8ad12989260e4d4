/*
 * Returns the boxed Integer 2 whatever the state; the customUrl item takes it as the fifth
 * argument, where other items pass icon suppliers.
 */
package app.settings;

public final class ConstantTwo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantTwo INSTANCE = new ConstantTwo();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079868932747580L);
        return 2;
    }

    public ConstantTwo() {
        super(1);
    }
}
