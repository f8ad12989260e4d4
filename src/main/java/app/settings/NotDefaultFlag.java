/*
 * Condition of the extended SettingsGroup: the negation of state.hasLowerBound, which
 * UpdateFlagsFromOffset sets when userExpLevel is negative.
 */
package app.settings;

public final class NotDefaultFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotDefaultFlag INSTANCE = new NotDefaultFlag();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075470886236476L);
        return !state.hasLowerBound;
    }

    public NotDefaultFlag() {
        super(1);
    }
}
