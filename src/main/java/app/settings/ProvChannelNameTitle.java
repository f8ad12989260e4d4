/*
 * Title of the PROVIDER_CHANNEL_NAME item, whose predicate CanShowCheck also consults
 * PlaylistRepository; returns the cfg_prov_channel_name string, fetched from AppBase on every
 * call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ProvChannelNameTitle extends Lambda implements Function1 {
    public static final ProvChannelNameTitle INSTANCE = new ProvChannelNameTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_prov_channel_name);
    }

    public ProvChannelNameTitle() {
        super(1);
    }
}
