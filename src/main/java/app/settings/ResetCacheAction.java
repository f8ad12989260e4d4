/*
 * Callback of the FOLD_DUPLICATES toggle: calls ChannelFoldCache.reset() and returns Unit; its
 * body is identical to ResetCacheAction2 and ResetCacheAction3.
 */
package app.settings;

import app.events.ChannelFoldCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetCacheAction extends Lambda implements Function1 {
    public static final ResetCacheAction INSTANCE = new ResetCacheAction();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        ChannelFoldCache.INSTANCE.reset();
        return Unit.INSTANCE;
    }

    public ResetCacheAction() {
        super(1);
    }
}
