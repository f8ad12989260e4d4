/*
 * Returns the localized settings_channel_sort_mode text, used as the title of the sort-mode item
 * whose choices come from SortModeOptions; resolved per call, with the argument cast to
 * GuideState.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ChannelSortModeTitle extends Lambda implements Function1 {
    public static final ChannelSortModeTitle INSTANCE = new ChannelSortModeTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.settings_channel_sort_mode);
    }

    public ChannelSortModeTitle() {
        super(1);
    }
}
