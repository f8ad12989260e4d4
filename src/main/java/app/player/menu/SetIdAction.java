/*
 * Callback that copies the id of a captured EventPayload into a ChannelMeta's subTrack, boxed as
 * an Integer. A null payload sets subTrack to null, so the same action can both set and clear it.
 */
package app.player.menu;

import app.events.ChannelMeta;
import kotlin.jvm.functions.Function1;
import app.data.EventPayload;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetIdAction extends Lambda implements Function1 {
    public final EventPayload value;

    public SetIdAction(EventPayload eventPayload) {
        super(1);
        value = eventPayload;
    }

    @Override
    public final Object invoke(Object object) {
        ChannelMeta id = (ChannelMeta) object;
        EventPayload payload = value;
        id.subTrack = payload != null ? Integer.valueOf(payload.id) : null;
        return Unit.INSTANCE;
    }
}
