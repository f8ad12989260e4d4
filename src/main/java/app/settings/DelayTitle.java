/*
 * Returns the localized delay_before_acting string on each call; PlayerSettings passes it to the
 * delay item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class DelayTitle extends Lambda implements Function1 {
    public static final DelayTitle INSTANCE = new DelayTitle();

    public DelayTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.delay_before_acting);
    }
}
