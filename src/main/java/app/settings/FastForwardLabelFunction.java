/*
 * Shared function that ignores its GuideState argument and always returns the fixed label "⏩ FF",
 * a fast-forward symbol and FF, through INSTANCE.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FastForwardLabelFunction extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final FastForwardLabelFunction INSTANCE = new FastForwardLabelFunction();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        return "⏩ FF";
    }

    public FastForwardLabelFunction() {
        super(1);
    }
}
