/*
 * Sets a ChannelMeta's audio track to the id of the given EventPayload, or clears it to null when
 * no payload was given.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.data.EventPayload;

public final class SetIdFieldAction extends Lambda implements Function1 {
    public final EventPayload id;

    @Override
    public Object invoke(Object obj) {
        ((ChannelMeta) obj).audioTrack = id != null ? id.id : null;
        return Unit.INSTANCE;
    }

    public SetIdFieldAction(EventPayload eventPayload) {
        super(1);
        this.id = eventPayload;
    }
}
