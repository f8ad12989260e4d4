package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells one listener that a channel reload the user asked for is done. */
public final class ManualUpdateNotifier extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener listener;

    public ManualUpdateNotifier(EventDispatcher.Listener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        listener.onClose();
        return Unit.INSTANCE;
    }
}
