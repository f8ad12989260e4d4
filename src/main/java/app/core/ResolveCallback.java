/*
 * Handles the string returned by the input dialog. If trimToNull gives null, the provider menu is
 * shown again. Otherwise a ResolveRunnable holding the text, the screen and the extras is posted
 * to the main handler 500 ms later.
 */
package app.core;


import java.util.Map;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.common.AppGlobals;
import strings.StringDecoder;
import kotlin.Unit;

public final class ResolveCallback extends Lambda implements Function1 {
    public final ProviderSettingsScreen state;
    public final Map<String, String> extras;

    @Override
    public Object invoke(Object o) {
        // The argument must be a String or null, or the cast throws.
        String str = (String) o;
        StringDecoder.decode(-3003282539849511228L);
        String value = AppUtils.trimToNull(str);
        if (value == null) {
            ProviderSettingsScreen.showMenu(this.state);
        } else {
            long delay = 500L;
            ResolveRunnable runnable = new ResolveRunnable(null, null, null, value, this.state, this.extras);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(runnable);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
            }
        }
        return Unit.INSTANCE;
    }

    public ResolveCallback(ProviderSettingsScreen providerSettingsScreen, Map<String, String> map) {
        super(1);
        this.state = providerSettingsScreen;
        this.extras = map;
    }
}
