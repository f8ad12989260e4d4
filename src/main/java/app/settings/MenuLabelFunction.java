/*
 * Shared function that ignores its GuideState and always returns the fixed label "☰ Menu", a menu
 * symbol and the word Menu, via INSTANCE.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuLabelFunction extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final MenuLabelFunction INSTANCE = new MenuLabelFunction();
    @Override
    public final Object invoke(GuideState guideState) {
        GuideState state = guideState;
        return "☰ Menu";
    }

    public MenuLabelFunction() {
        super(1);
    }
}
