/*
 * Click action for a recent slot, called with the activity and the HomeFragment that the launcher
 * passes.
 */
package app.launcher;

import android.app.Activity;

import app.channels.GroupKind;
import app.channels3.EpgFragment;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import strings.StringDecoder;
import app.vod.parse.CatalogItem;

/**
 * Opens the catalog item stored in the bound recent pref in a EpgFragment.
 */
public final class RecentClickAction extends Lambda implements Function2 {
    public final BooleanPref pref;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        // findChannelByPath takes the pref value as a path. A null result leaves the click without
        // effect.
        CatalogItem item = ChannelRepository.browser.findChannelByPath(pref.getValue());
        if (item != null) {
            // Items of kind Show are dropped, so a click on a show does nothing and only other
            // kinds open the fragment. RecentLongClickAction applies no such filter.
            if (item.kind == GroupKind.Show) {
                item = null;
            }
            if (item != null) {
                String tag = StringDecoder.decode(-3003231687436726588L);
                EpgFragment fragment = new EpgFragment();
                // initialItem is set before openSection receives the fragment. The false flag and
                // FlagLambda3 are passed along with it.
                fragment.initialItem = item;
                handler.openSection(tag, fragment, false, FlagLambda3.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    public RecentClickAction(BooleanPref pref) {
        super(2);
        this.pref = pref;
    }
}
