/*
 * Condition for the TRUST_ALL_CERTIFICATES item: the negation of state.isHidden, the flag also
 * checked by NotHNotGFlag and NotGNotHNotPFlag.
 */
package app.settings;

public final class NotRestartFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotRestartFlag INSTANCE = new NotRestartFlag();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003078563262689596L);
        return !state.isHidden;
    }

    public NotRestartFlag() {
        super(1);
    }
}
