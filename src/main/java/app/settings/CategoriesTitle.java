/*
 * Resolves the cfg_channel_manager_categories string used as the heading of the categories group
 * in ChannelListSettings; the lookup runs on each invoke, and the argument must be a GuideState.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CategoriesTitle extends Lambda implements Function1 {
    public static final CategoriesTitle INSTANCE = new CategoriesTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_channel_manager_categories);
    }

    public CategoriesTitle() {
        super(1);
    }
}
