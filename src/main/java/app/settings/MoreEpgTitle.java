/*
 * Title of the MORE_EPG item in the channel manager, whose options PositionOptionsAlt provides;
 * returns cfg_ch_more_epg, read anew on each call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class MoreEpgTitle extends Lambda implements Function1 {
    public static final MoreEpgTitle INSTANCE = new MoreEpgTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_ch_more_epg);
    }

    public MoreEpgTitle() {
        super(1);
    }
}
