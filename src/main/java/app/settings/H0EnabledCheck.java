/*
 * Condition for the exit-child-mode item: the stored childModeEnabled value, so its result is the
 * opposite of NegatedH0Flag and NegatedH0Flag2.
 */
package app.settings;

public final class H0EnabledCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final H0EnabledCheck INSTANCE = new H0EnabledCheck();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003074190985982268L);
        return AppSettings2.childModeEnabled.getBoolean(false);
    }

    public H0EnabledCheck() {
        super(1);
    }
}
