package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.AppGlobals;
import kotlin.Unit;

/**
 * delayMillis does not delay this call. It is only forwarded to ApplyToAllChannelsAction, which is
 * handed to AppGlobals.launch.
 */
public final class DelayedAction extends Lambda implements Function0 {
    public final long delayMillis;

    public DelayedAction(long delayMillis) {
        super(0);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ApplyToAllChannelsAction(delayMillis), 1);
        return Unit.INSTANCE;
    }
}
