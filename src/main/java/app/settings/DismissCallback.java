package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** A dialog of the settings closed without a choice: the state's dismiss action runs. */
public final class DismissCallback extends Lambda implements Function0 {
    public final GuideState state;

    public DismissCallback(GuideState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        GuideRefresher.refresh(state);
        return Unit.INSTANCE;
    }
}
