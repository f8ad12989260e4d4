package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells one listener that every catalogue load of a round has finished. */
public final class ListenerNotifyTask extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener listener;

    public ListenerNotifyTask(EventDispatcher.Listener listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        listener.onResume();
        return Unit.INSTANCE;
    }
}
