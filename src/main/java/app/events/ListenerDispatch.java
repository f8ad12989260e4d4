/*
 * Pairs one listener with a generic callback for EventDispatcher.dispatchEach; invoking it applies
 * the callback to that listener. The constructor narrows the wildcard type with an unchecked cast,
 * which works because the callback only consumes the listener.
 */
package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListenerDispatch extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<EventDispatcher.Listener, Unit> $callback;
    public final EventDispatcher.Listener $listener;

    public ListenerDispatch(Function1<? super EventDispatcher.Listener, Unit> callback, EventDispatcher.Listener listener) {
        super(0);
        $callback = (Function1<EventDispatcher.Listener, Unit>) callback;
        $listener = listener;
    }

    @Override
    public Unit invoke() {
        $callback.invoke($listener);
        return Unit.INSTANCE;
    }
}
