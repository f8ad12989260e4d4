/*
 * Condition for the child mode number item: true while childModeEnabled is false, the negation of
 * H0EnabledCheck's result for the same setting.
 */
package app.settings;

public final class NegatedH0Flag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NegatedH0Flag INSTANCE = new NegatedH0Flag();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074714971992380L);
        return !AppSettings2.childModeEnabled.getBoolean(false);
    }

    public NegatedH0Flag() {
        super(1);
    }
}
