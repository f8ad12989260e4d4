/*
 * Deferred action that hands one captured Channel to a selection callback when invoked.
 */
package app.channels3;

import app.channels.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderSelectAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<Channel, Unit> $onSelected;
    public final Channel $provider;

    public ProviderSelectAction2(Function1<? super Channel, Unit> function1, Channel channel) {
        super(0);
        this.$onSelected = (Function1<Channel, Unit>) function1;
        this.$provider = channel;
    }

    @Override
    public Unit invoke() {
        // The callback receives the channel given at construction, not one chosen at invoke time,
        // so each entry needs its own instance.
        this.$onSelected.invoke(this.$provider);
        return Unit.INSTANCE;
    }
}
