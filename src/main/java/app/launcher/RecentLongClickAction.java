package app.launcher;

import android.app.Activity;

import app.common.ItemLauncher;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import app.vod.parse.CatalogItem;

/**
 * Long click on a recent slot. It hands the stored catalog item to ItemLauncher whatever its
 * group, and does nothing when the item is missing.
 */
public final class RecentLongClickAction extends Lambda implements Function2 {
    public final BooleanPref prefLambda;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        CatalogItem item = ChannelRepository.browser.findItem(prefLambda.getValue());
        if (item != null) {
            ItemLauncher.INSTANCE.openItem(activity, item, null, null);
        }
        return Unit.INSTANCE;
    }

    public RecentLongClickAction(BooleanPref pref) {
        super(2);
        this.prefLambda = pref;
    }
}
