/*
 * Title of the SHOW_CHANNEL_NUMBERS item, whose value HasQ3Check, HasSortAndQ3Check and
 * SortModeAvailableCheck all read; returns cfg_show_ch_numbers, fetched from AppBase per call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ShowChNumbersTitle extends Lambda implements Function1 {
    public static final ShowChNumbersTitle INSTANCE = new ShowChNumbersTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_show_ch_numbers);
    }

    public ShowChNumbersTitle() {
        super(1);
    }
}
