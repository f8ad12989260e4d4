/*
 * Callback of the FOLD_BY item in the fold-duplicates submenu: calls ChannelFoldCache.reset() and
 * returns Unit, so all three fold settings clear one shared cache.
 */
package app.settings;

import app.events.ChannelFoldCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetCacheAction3 extends Lambda implements Function1 {
    public static final ResetCacheAction3 INSTANCE = new ResetCacheAction3();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        ChannelFoldCache.INSTANCE.reset();
        return Unit.INSTANCE;
    }

    public ResetCacheAction3() {
        super(1);
    }
}
