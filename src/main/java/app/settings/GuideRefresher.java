package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shows the settings again after an edit: the state's dismiss action, which reopens its section. */
public final class GuideRefresher {
    private GuideRefresher() {
    }

    public static void refresh(GuideState state) {
        Function0<Unit> onDismiss = state.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
