/*
 * Heading of the root SettingsItem built in ChannelListSettings, paired with IconS0; returns the
 * cfg_section_lists string, fetched from the application instance each time.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListsSectionTitle extends Lambda implements Function1 {
    public static final ListsSectionTitle INSTANCE = new ListsSectionTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_section_lists);
    }

    public ListsSectionTitle() {
        super(1);
    }
}
