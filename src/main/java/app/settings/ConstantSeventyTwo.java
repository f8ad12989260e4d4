/*
 * Returns the boxed Integer 72 whatever the state; SettingsScreen's root item takes it as the
 * fifth argument, the slot other items fill with icons.
 */
package app.settings;

public final class ConstantSeventyTwo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConstantSeventyTwo INSTANCE = new ConstantSeventyTwo();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073057114616124L);
        return 72;
    }

    public ConstantSeventyTwo() {
        super(1);
    }
}
