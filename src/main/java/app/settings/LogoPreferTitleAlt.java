/*
 * Returns the same cfg_logo_prefer string as LogoPreferTitle, but as a separate singleton passed
 * as the second argument of the logo-source child item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LogoPreferTitleAlt extends Lambda implements Function1 {
    public static final LogoPreferTitleAlt INSTANCE = new LogoPreferTitleAlt();

    public LogoPreferTitleAlt() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.cfg_logo_prefer);
    }
}
