/*
 * Provides the clear_custom_ch_order text for the item that runs ProcessChannelFlagsAction; the
 * string is fetched from the application on each invoke, and any non-GuideState argument triggers
 * ClassCastException.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ClearCustomOrderTitle extends Lambda implements Function1 {
    public static final ClearCustomOrderTitle INSTANCE = new ClearCustomOrderTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.clear_custom_ch_order);
    }

    public ClearCustomOrderTitle() {
        super(1);
    }
}
