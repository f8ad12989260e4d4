package app.settings;

/**
 * Deferred action that refreshes the captured state through GuideRefresher when invoked.
 */
public final class RefreshMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideState state;

    public RefreshMenuAction(GuideState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        GuideRefresher.refresh(state);
        return kotlin.Unit.INSTANCE;
    }
}
