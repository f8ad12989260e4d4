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

public final class CleanupStaleEntriesAction extends ib.i_2 implements hb.a_2 {

    public static final CleanupStaleEntriesAction INSTANCE = new CleanupStaleEntriesAction();

    public CleanupStaleEntriesAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ChannelCache channelCache = ChannelRepository.cache;
        Iterable channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27);
        ArrayList channelNames = new ArrayList<>(ya.g_2.Z(channels, 10));
        for (Channel channel : (Iterable<Channel>) channels) {
            channelNames.add(channel.name);
        }
        // Set of channel names the guide still lists; cache keys are checked against it.
        Set channelNameSet = ya.l_2.I0(channelNames);
        // Drop channel entries that are no longer listed, unless hidden or placeholders.
        for (Map.Entry entry : (Set<Map.Entry>) ya.w.H(channelCache.channels).entrySet()) {
            String key = (String) entry.getKey();
            ChannelMeta meta = (ChannelMeta) entry.getValue();
            // Hidden entries and placeholder entries stay even when their channel is no longer
            // listed.
            if (!channelNameSet.contains(key) && !v.d_2.b(meta.hide, Boolean.TRUE) && !meta.isPlaceholder()) {
                channelCache.channels.remove(key);
            }
        }
        // The save is scheduled once after all removals rather than after each one.
        channelCache.channelSaveJob.schedule();

        Iterable catalogs = ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5);
        ArrayList keys = new ArrayList<>(ya.g_2.Z(catalogs, 10));
        for (CategoryItem category : (Iterable<CategoryItem>) catalogs) {
            keys.add(category.key);
        }
        Set keySet = ya.l_2.I0(keys);
        // Same for groups; system groups are always kept.
        for (Map.Entry entry : (Set<Map.Entry>) ya.w.H(channelCache.groups).entrySet()) {
            String key = (String) entry.getKey();
            ChannelGroup group = (ChannelGroup) entry.getValue();
            // Besides the prefix check, groups that are pinned or report isKept() are kept.
            if (!pb.h_2.S(key, "/sys", false, 2) && !keySet.contains(key) && !v.d_2.b(group.pinned, Boolean.TRUE)
                    && !group.isKept()) {
                channelCache.groups.remove(key);
            }
        }
        // Groups are persisted by their own save job, separate from the channel one.
        channelCache.groupSaveJob.schedule();
        return xa.h_2.a;
    }
}
