package app.player.menu;

import hb.Function0;
import ib.Lambda;
import runtime.AppGlobals;
import xa.Unit;

/**
 * delayMillis does not delay this call. It is only forwarded to ApplyToAllChannelsAction, which is
 * handed to AppGlobals.post.
 */
public final class DelayedAction extends Lambda implements Function0 {
    public final long delayMillis;

    public DelayedAction(long delayMillis) {
        super(0);
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        AppGlobals.post(AppGlobals.INSTANCE, 0L, new ApplyToAllChannelsAction(delayMillis), 1);
        return Unit.INSTANCE;
    }
}
