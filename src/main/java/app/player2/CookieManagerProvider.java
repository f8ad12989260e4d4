package app.player2;

import java.net.CookieManager;
import java.net.CookiePolicy;

import hb.Function0;
import ib.Lambda;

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
