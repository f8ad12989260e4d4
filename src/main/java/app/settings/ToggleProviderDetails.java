/*
 * When invoked, copies the current provider-details setting into the static
 * ChannelRepository.readingOnly flag, so the flag follows the toggle; the state argument is not
 * consulted.
 */
package app.settings;

import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleProviderDetails extends Lambda implements Function1 {

    public static final ToggleProviderDetails INSTANCE = new ToggleProviderDetails();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        ChannelRepository.readingOnly = AppSettings2.providerDetailsSetting.getBoolean(false);
        return Unit.INSTANCE;
    }

    public ToggleProviderDetails() {
        super(1);
    }

}
