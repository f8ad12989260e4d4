package app.player.menu;

import app.events.ChannelMeta;
import app.kotlin.Unit;
import app.kotlin.function.Function1;
import app.kotlin.internal.LambdaBase;
import app.payload.EventPayload;

/**
 * Sets the channel's audio track to the payload's value; a null payload clears it to null.
 */
public final class SetIdFieldAction extends LambdaBase implements Function1 {
    public final EventPayload id;

    @Override
    public Object invoke(Object obj) {
        ((ChannelMeta) obj).audioTrack = id != null ? id.value : null;
        return Unit.INSTANCE;
    }

    public SetIdFieldAction(EventPayload eventPayload) {
        super(1);
        this.id = eventPayload;
    }
}
