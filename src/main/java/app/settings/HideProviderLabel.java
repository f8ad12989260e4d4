/*
 * A label provider that returns fixed English text for the provider-details toggle in
 * ServiceSettings, whatever state it is given.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideProviderLabel extends Lambda implements Function1 {

    public static final HideProviderLabel INSTANCE = new HideProviderLabel();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return "Hide provider details";
    }

    public HideProviderLabel() {
        super(1);
    }

}
