/*
 * Returns the boxed Integer 72 for any state; ServiceSettings passes it in the slot where
 * GuideSettings puts its icon providers.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceHeight extends Lambda implements Function1 {

    public static final ServiceHeight INSTANCE = new ServiceHeight();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return 72;
    }

    public ServiceHeight() {
        super(1);
    }

}
