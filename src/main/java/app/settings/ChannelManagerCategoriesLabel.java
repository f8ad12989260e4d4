/*
 * Second text of the channel manager item in SettingsScreen, the argument after its title:
 * UiHelpers.joinResources receives R.string.cfg_channel_manager_categories,
 * R.string.cfg_channel_manager_channels, a builder from a helper and four fixed longs.
 */
package app.settings;

import app.player.UiHelpers;

public final class ChannelManagerCategoriesLabel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ChannelManagerCategoriesLabel INSTANCE = new ChannelManagerCategoriesLabel();

    @Override
    public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;

        StringBuilder sb = android.support.v4.media.c_2.c(-3003072700632330556L);
        return UiHelpers.joinResources(wl.ukrainske.tv.R.string.cfg_channel_manager_categories, -3003072717812199740L, sb,
                -3003072872431022396L, wl.ukrainske.tv.R.string.cfg_channel_manager_channels, -3003072889610891580L);
    }

    public ChannelManagerCategoriesLabel() {
        super(1);
    }
}
