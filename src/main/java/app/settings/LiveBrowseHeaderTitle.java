/*
 * Heading of the channel-manager group guarded by SortModeAvailableCheck, placed before the
 * local-numbering and auto-numbering items; returns browse_description_header_live, resolved on
 * every invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LiveBrowseHeaderTitle extends Lambda implements Function1 {
    public static final LiveBrowseHeaderTitle INSTANCE = new LiveBrowseHeaderTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.browse_description_header_live);
    }

    public LiveBrowseHeaderTitle() {
        super(1);
    }
}
