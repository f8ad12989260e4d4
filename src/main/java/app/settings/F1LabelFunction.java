/*
 * Shared function that ignores its GuideState and always returns the fixed label "F1", reused
 * through its single INSTANCE.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class F1LabelFunction extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final F1LabelFunction INSTANCE = new F1LabelFunction();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        return "F1";
    }

    public F1LabelFunction() {
        super(1);
    }
}
