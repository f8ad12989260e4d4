/*
 * Condition for the channel manager item: returns state.isCompact boxed as a Boolean, with no
 * other input.
 */
package app.settings;

public final class ReadNLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ReadNLabel INSTANCE = new ReadNLabel();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003073069999518012L);
        return state.isCompact;
    }

    public ReadNLabel() {
        super(1);
    }
}
