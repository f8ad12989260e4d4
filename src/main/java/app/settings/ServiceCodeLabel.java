package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A label provider that returns the fixed English text for the service-code entry in
 * ServiceSettings, whatever state it is given.
 */
public final class ServiceCodeLabel extends Lambda implements Function1 {

    public static final ServiceCodeLabel INSTANCE = new ServiceCodeLabel();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return "Service code";
    }

    public ServiceCodeLabel() {
        super(1);
    }

}
