/*
 * Returns the localized cfg_logo_prefer string on each call; ChannelSettings passes it as the
 * second argument of its top-level group.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LogoPreferTitle extends Lambda implements Function1 {
    public static final LogoPreferTitle INSTANCE = new LogoPreferTitle();

    public LogoPreferTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.cfg_logo_prefer);
    }
}
