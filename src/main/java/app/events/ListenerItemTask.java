/*
 * Binds one listener to one catalogue item as a no-argument Kotlin function. Invoking it calls
 * listener.onUpdate with that item and returns Unit, so the call can be handed on and run later.
 */
package app.events;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Tells one listener that a catalogue item started playing. */
public final class ListenerItemTask extends Lambda<Unit> implements Function0<Unit> {
    public final EventDispatcher.Listener listener;
    public final CatalogItem item;

    public ListenerItemTask(EventDispatcher.Listener listener, CatalogItem item) {
        super(0);
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        listener.onUpdate(item);
        return Unit.INSTANCE;
    }
}
