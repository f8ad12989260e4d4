package app.player;

import app.background.ServiceStarter;
import kotlin.jvm.functions.Function0;
import app.jobs.ReceiverHub;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.LazyKt;

/**
 * Registers one shared registration with both receivers of the hub. AppBase schedules it after a
 * heavy memory trim.
 */
public final class ListenerRegistration extends Lambda implements Function0 {
    public static final ListenerRegistration INSTANCE = new ListenerRegistration();

    public ListenerRegistration() {
        super(0);
    }

    @Override
    public Object invoke() {
        ReceiverHub receiverHub = ServiceStarter.get();
        LazyKt registration = new LazyKt(receiverHub);
        receiverHub.primary.register(registration);
        receiverHub.secondary.register(registration);
        return Unit.INSTANCE;
    }
}
