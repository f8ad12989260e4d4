/*
 * Callback of the FOLD_PRIORITY_SUFFIXES item: calls ChannelFoldCache.reset() and returns Unit,
 * the same body as the callbacks on the neighboring fold items.
 */
package app.settings;

import app.events.ChannelFoldCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetCacheAction2 extends Lambda implements Function1 {
    public static final ResetCacheAction2 INSTANCE = new ResetCacheAction2();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        ChannelFoldCache.INSTANCE.reset();
        return Unit.INSTANCE;
    }

    public ResetCacheAction2() {
        super(1);
    }
}
