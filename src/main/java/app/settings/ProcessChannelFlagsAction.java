/*
 * Clears every custom order the cache holds for the listed channels and categories: it gathers
 * each channel's ChannelMeta and each category's ChannelGroup, nulls any non-null order, schedules
 * the matching save job and reports the total count in a toast. It runs as the callback of the
 * clear-custom-order item in ChannelListSettings.
 */
package app.settings;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.DeviceUtils;
import app.events.ChannelGroup;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import wl.ukrainske.tv.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ProcessChannelFlagsAction extends Lambda implements Function1 {
    public static final ProcessChannelFlagsAction INSTANCE = new ProcessChannelFlagsAction();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        Iterable programs = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27);
        ArrayList metaItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(programs, 10));
        for (Channel channel : (Iterable<Channel>) programs) {
            metaItems.add(ChannelRepository.cache.getOrCreateChannel(channel));
        }
        // Channels that carry a custom order
        ArrayList metaItemsWithOrder = new ArrayList<>();
        for (Object element : metaItems) {
            if (((ChannelMeta) element).order != null) {
                metaItemsWithOrder.add(element);
            }
        }
        int processedItems = 0;
        Iterator metaIterator = metaItemsWithOrder.iterator();
        while (metaIterator.hasNext()) {
            ((ChannelMeta) metaIterator.next()).order = null;
            // The save job is scheduled once per cleared channel, after its order is nulled; if no
            // channel has an order it is not scheduled at all.
            ChannelRepository.cache.channelSaveJob.schedule();
            processedItems++;
        }
        // Categories follow the same pattern with getGroup and groupSaveJob; processedItems
        // continues from the channel total instead of restarting.
        Iterable categories = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (CategoryItem category : (Iterable<CategoryItem>) categories) {
            groups.add(ChannelRepository.cache.getGroup(category));
        }
        // Categories that carry a custom order
        ArrayList groupsWithOrder = new ArrayList<>();
        for (Object element : groups) {
            if (((ChannelGroup) element).order != null) {
                groupsWithOrder.add(element);
            }
        }
        Iterator groupIterator = groupsWithOrder.iterator();
        while (groupIterator.hasNext()) {
            ((ChannelGroup) groupIterator.next()).order = null;
            ChannelRepository.cache.groupSaveJob.schedule();
            processedItems++;
        }
        // Example: two channels and one category with a custom order give a toast ending ": 3";
        // with none, the toast still appears and shows 0.
        DeviceUtils.INSTANCE.showToast(it.activity, AppBase.getInstance().getString(R.string.channels_processed) + ": " + processedItems, null);
        return Unit.INSTANCE;
    }

    public ProcessChannelFlagsAction() {
        super(1);
    }
}
