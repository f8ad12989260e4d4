package app.player;

import app.background.ServiceStarter;
import app.fn.Thunk;
import app.jobs.ReceiverHub;
import app.lambda.LambdaBase;
import app.lang.VoidValue;
import app.support.Lazies;

/**
 * Registers one shared registration with both receivers of the hub. AppBase schedules it after a
 * heavy memory trim.
 */
public final class ListenerRegistration extends LambdaBase implements Thunk {
    public static final ListenerRegistration INSTANCE = new ListenerRegistration();

    public ListenerRegistration() {
        super(0);
    }

    @Override
    public Object invoke() {
        ReceiverHub receiverHub = ServiceStarter.get();
        Lazies registration = new Lazies(receiverHub);
        receiverHub.primary.register(registration);
        receiverHub.secondary.register(registration);
        return VoidValue.INSTANCE;
    }
}
