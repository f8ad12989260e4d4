/*
 * Label supplier for the item bound to AppSettings.CURRENT_EPG_INFO, the one entry in this section
 * keyed through AppSettings rather than AppSettings2; reads current_epg_info anew on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CurrentEpgInfoTitle extends Lambda implements Function1 {
    public static final CurrentEpgInfoTitle INSTANCE = new CurrentEpgInfoTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.current_epg_info);
    }

    public CurrentEpgInfoTitle() {
        super(1);
    }
}
