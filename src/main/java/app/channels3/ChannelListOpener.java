/*
 * Fills a fresh list by passing CollectMatchingChannelsAction to the guide's
 * forEachProgramOrAll$default, then gives CategoryManager.showList the activity, a two-part title
 * and a sorted copy of that list.
 */
package app.channels3;

import android.app.Activity;

import java.util.ArrayList;

import app.player.AppBase;
import kotlin.collections.CollectionsKt;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import wl.ukrainske.tv.R;

/**
 * Gathers the favourite channels through CollectMatchingChannelsAction and opens them as one list, sorted by
 * ChannelNameComparator.
 */
public final class ChannelListOpener extends Lambda implements Function0 {
    public final Activity $activity;
    public final CategoryManager $playlistLauncher;

    public ChannelListOpener(CategoryManager navigator, Activity activity) {
        super(0);
        this.$playlistLauncher = navigator;
        this.$activity = activity;
    }

    @Override
    public Object invoke() {
        ArrayList arrayList = new ArrayList<>();
        ChannelRepository repositories = ChannelRepository.INSTANCE;
        // The list is filled during this call, before sorting. Mask 1 marks the first parameter as
        // defaulted, so the null passed for it is replaced by the function's default.
        ChannelGuide.forEachProgramOrAll$default(ChannelRepository.guide, null, new CollectMatchingChannelsAction(arrayList), 1);
        CategoryManager navigator = this.$playlistLauncher;
        Activity activity = this.$activity;
        AppBase appBase = AppBase.EMPTY;
        // The title joins the two string resources with a slash: if they read "Channels" and
        // "Favorites", it is "Channels/Favorites". sortedWith returns a new list and leaves
        // arrayList in its collected order.
        CategoryManager.showList(navigator, activity,
                AppBase.getInstance().getString(R.string.cfg_channel_manager_channels) + "/"
                + AppBase.getInstance().getString(R.string.category_by_favorite), CollectionsKt.sortedWith(arrayList, new ChannelNameComparator<>()));
        return Unit.INSTANCE;
    }
}
