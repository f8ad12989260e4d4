/*
 * Shared function that ignores its GuideState and always returns the boxed integer 25, available
 * through its single INSTANCE.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SizeProvider extends Lambda<Integer> implements Function1<GuideState, Integer> {
    public static final SizeProvider INSTANCE = new SizeProvider();
    @Override
    public final Integer invoke(GuideState guideState) {
        GuideState state = guideState;
        return Integer.valueOf(25);
    }

    public SizeProvider() {
        super(1);
    }
}
