/*
 * Deferred call that delivers onActivityStart with a stored BaseActivity to one listener. Like the
 * other call classes, it does nothing until a scheduler or caller invokes it.
 */
package app.events;

import app.launcher.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListenerCall extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener $listener;
    public final BaseActivity $activity;

    public ListenerCall(EventDispatcher.Listener listener, BaseActivity activity) {
        super(0);
        $listener = listener;
        $activity = activity;
    }

    @Override
    public Unit invoke() {
        $listener.onActivityStart($activity);
        return Unit.INSTANCE;
    }
}
