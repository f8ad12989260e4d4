/*
 * Supplies the label for the auto-number-favorites toggle in ChannelListSettings, looking up the
 * auto_number_fav_channels string resource on every invoke; a non-GuideState argument fails at the
 * cast.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class AutoNumberFavChannelsTitle extends Lambda implements Function1 {
    public static final AutoNumberFavChannelsTitle INSTANCE = new AutoNumberFavChannelsTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.auto_number_fav_channels);
    }

    public AutoNumberFavChannelsTitle() {
        super(1);
    }
}
