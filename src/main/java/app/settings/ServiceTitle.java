/*
 * A title provider that returns the fixed text Service for the ServiceSettings parent, whatever
 * state it is given.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceTitle extends Lambda implements Function1 {

    public static final ServiceTitle INSTANCE = new ServiceTitle();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return "Service";
    }

    public ServiceTitle() {
        super(1);
    }

}
