/*
 * Condition for the quickSettingsProvider item: true only when both state.isHidden and
 * state.isDefault are false; NotGNotHNotPFlag adds a tablet check to this.
 */
package app.settings;

public final class NotHNotGFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotHNotGFlag INSTANCE = new NotHNotGFlag();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003075655569830204L);
        return !state.isHidden && !state.isDefault;
    }

    public NotHNotGFlag() {
        super(1);
    }
}
