package app.events;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.core.SettingsCache;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a new index: the positions channels had in the old lists are dropped and, where the
 * positions are shown as numbers, each category's sorted list is worked out again to store them.
 */
public final class ChannelSortTask extends Lambda<Unit> implements Function0<Unit> {
    public final List<Channel> channels;

    public ChannelSortTask(List<Channel> channels) {
        super(0);
        this.channels = channels;
    }

    @Override
    public Unit invoke() {
        for (Channel channel : channels) {
            channel.cachedPosition = null;
        }
        if (SettingsCache.localChannelNumbers || SettingsCache.autoNumberFavorites) {
            ChannelGuide guide = ChannelRepository.guide;
            for (CategoryItem category : guide.index.channelsByName.values()) {
                ChannelGuide.listPrograms$default(guide, category, false, false, true, false, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
