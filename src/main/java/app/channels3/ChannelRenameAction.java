/*
 * Records a category choice in Analytics. When the flag given at construction is false, it stores
 * the item's key under one decoded key; when the flag is true, it stores an empty string under
 * another.
 */
package app.channels3;

import app.channels.CategoryItem;
import app.analytics.Analytics;
import app.events.AppInitializer;
import app.events.ChannelRepository;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelRenameAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryItem $channel;
    public final boolean $isEmpty;

    public ChannelRenameAction(boolean z, CategoryItem channel) {
        super(0);
        this.$isEmpty = z;
        this.$channel = channel;
    }

    @Override
    public Unit invoke() {
        // The flag decides which entry is written. The category item is read only in the false
        // branch, so a true flag ignores it entirely.
        if (!this.$isEmpty) {
            ChannelRepository channelRepository = ChannelRepository.INSTANCE;
            AppInitializer appInitializer = ChannelRepository.settings;
            String key = StringDecoder.decode(-3003239207924461884L);
            String str = this.$channel.key;
            Analytics.INSTANCE.put(key, str);
        } else {
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            AppInitializer appInitializer2 = ChannelRepository.settings;
            String key2 = StringDecoder.decode(-3003239225104331068L);
            Analytics.INSTANCE.put(key2, "");
        }
        return Unit.INSTANCE;
    }
}
