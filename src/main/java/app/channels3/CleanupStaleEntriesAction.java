/*
 * Prunes the shared channel cache of entries the guide no longer lists, first for channel metadata
 * and then for groups, and schedules a save after each pass. Each pass builds a set of the names
 * or keys the guide currently returns. It then walks a copy of the cache map and removes any key
 * missing from that set unless a keep rule applies.
 */
package app.channels3;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.events.ChannelCache;
import app.events.ChannelGroup;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class CleanupStaleEntriesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final CleanupStaleEntriesAction INSTANCE = new CleanupStaleEntriesAction();

    public CleanupStaleEntriesAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ChannelCache channelCache = ChannelRepository.cache;
        Iterable channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27);
        ArrayList channelNames = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (Channel channel : (Iterable<Channel>) channels) {
            channelNames.add(channel.name);
        }
        Set channelNameSet = kotlin.collections.CollectionsKt.toSet(channelNames);
        // Drop channel entries that are no longer listed, unless hidden or placeholders.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) kotlin.collections.MapsKt.toMutableMap(channelCache.channels).entrySet()) {
            String key = (String) entry.getKey();
            ChannelMeta meta = (ChannelMeta) entry.getValue();
            if (!channelNameSet.contains(key) && !kotlin.jvm.internal.Intrinsics.areEqual(meta.hide, Boolean.TRUE) && !meta.isPlaceholder()) {
                channelCache.channels.remove(key);
            }
        }
        channelCache.channelSaveJob.schedule();

        Iterable catalogs = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList keys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(catalogs, 10));
        for (CategoryItem category : (Iterable<CategoryItem>) catalogs) {
            keys.add(category.key);
        }
        Set keySet = kotlin.collections.CollectionsKt.toSet(keys);
        // Same for groups; system groups are always kept.
        for (Map.Entry entry : (Set<Map.Entry>) (Set) kotlin.collections.MapsKt.toMutableMap(channelCache.groups).entrySet()) {
            String key = (String) entry.getKey();
            ChannelGroup group = (ChannelGroup) entry.getValue();
            // Example: the key "/sys/all" stays. The key "news", if the guide no longer lists it,
            // pinned is null and isKept is false, is removed. The prefix test is case-sensitive.
            if (!kotlin.text.StringsKt.startsWith(key, "/sys", false) && !keySet.contains(key) && !kotlin.jvm.internal.Intrinsics.areEqual(group.pinned, Boolean.TRUE)
                    && !group.isKept()) {
                channelCache.groups.remove(key);
            }
        }
        channelCache.groupSaveJob.schedule();
        return kotlin.Unit.INSTANCE;
    }
}
