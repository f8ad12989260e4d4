/*
 * Click action for a favorite slot. It resolves the category item named by the bound pref and
 * opens a LiveFragment for it as a section of the HomeFragment.
 */
package app.launcher;

import android.app.Activity;

import app.channels.CategoryItem;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.LiveFragment;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import strings.StringDecoder;

public final class FavoriteClickAction extends Lambda implements Function2 {
    public final BooleanPref pref;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;
        CategoryItem channel = ChannelGuide.findChannel$default(ChannelRepository.guide, pref.getValue(), null, 2);
        // A pref that does not resolve to an item leaves the click without effect.
        if (channel != null) {
            String tag = StringDecoder.decode(-3003227955110146364L);
            LiveFragment fragment = new LiveFragment();
            // The fragment gets its category through a CrumbStateLambda built on the resolved
            // item. It is set before openSection receives the fragment.
            fragment.categoryProvider = new CrumbStateLambda(channel);
            handler.openSection(tag, fragment, true, FlagLambda.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public FavoriteClickAction(BooleanPref pref) {
        super(2);
        this.pref = pref;
    }
}
