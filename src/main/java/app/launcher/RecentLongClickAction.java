/*
 * Long-click action for a recent slot. It looks up the catalog item at the pref's path and, if
 * found, asks ChannelRepository.browser to play it through tryPlayChannel with the activity.
 * Unlike the click action, it does not filter out items of kind Show.
 */
package app.launcher;

import android.app.Activity;

import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import app.vod.parse.CatalogItem;

public final class RecentLongClickAction extends Lambda implements Function2 {
    public final BooleanPref prefLambda;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        CatalogItem item = ChannelRepository.browser.findChannelByPath(prefLambda.getValue());
        if (item != null) {
            ChannelBrowser.tryPlayChannel(ChannelRepository.browser, activity, item, false, false, null, 12);
        }
        return Unit.INSTANCE;
    }

    public RecentLongClickAction(BooleanPref pref) {
        super(2);
        this.prefLambda = pref;
    }
}
