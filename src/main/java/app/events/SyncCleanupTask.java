package app.events;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Drops what the channel cache keeps for nothing: channel settings with nothing set (placeholders)
 * and category settings the user never changed whose category is gone; then saves both files.
 */
public final class SyncCleanupTask extends Lambda<Unit> implements Function0<Unit> {
    public static final SyncCleanupTask INSTANCE = new SyncCleanupTask();

    public SyncCleanupTask() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ChannelCache cache = ChannelRepository.cache;
        ChannelGuide.GuideIndex index = ChannelRepository.guide.index;
        cache.channels.values().removeIf(ChannelMeta::isPlaceholder);
        for (Map.Entry<String, ChannelGroup> entry : cache.groups.entrySet()) {
            ChannelGroup group = entry.getValue();
            if (!group.isKept() && !index.channelsByKey.containsKey(entry.getKey().toLowerCase(java.util.Locale.getDefault()))) {
                cache.groups.remove(entry.getKey());
            }
        }
        cache.flush();
        return Unit.INSTANCE;
    }
}
