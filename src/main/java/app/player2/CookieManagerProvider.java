/*
 * Supplies a new CookieManager with the default in-memory store that accepts cookies from every
 * host; MediaSourceFactory builds its shared cookie handler from it lazily.
 */
package app.player2;

import java.net.CookieManager;
import java.net.CookiePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CookieManagerProvider extends Lambda implements Function0 {
    public static final CookieManagerProvider INSTANCE = new CookieManagerProvider();

    public CookieManagerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new CookieManager(null, CookiePolicy.ACCEPT_ALL);
    }
}
