/*
 * Writes one analytics value chosen by the captured flag. When isFav is false, the channel's title
 * goes under one decoded key. When it is true, an empty string goes under a different decoded key,
 * so the two cases never overwrite each other's entry.
 */
package app.channels3;

import app.analytics.Analytics;
import app.channels.CategoryItem;
import app.events.AppInitializer;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import strings.StringDecoder;

public final class LogChannelAction extends Lambda implements Function0 {
    public final CategoryItem $channel;
    public final boolean $isFav;

    public LogChannelAction(boolean z, CategoryItem categoryItem) {
        super(0);
        this.$isFav = z;
        this.$channel = categoryItem;
    }

    @Override
    public Object invoke() {
        if (!this.$isFav) {
            ChannelRepository repositories = ChannelRepository.INSTANCE;
            AppInitializer appInitializer = ChannelRepository.settings;
            String decode = StringDecoder.decode(-3003235071870955836L);
            String title = this.$channel.title;
            // The title is passed as read from the CategoryItem, with no trimming or defaulting
            // here.
            Analytics.INSTANCE.put(decode, title);
        } else {
            ChannelRepository repositories = ChannelRepository.INSTANCE;
            AppInitializer appInitializer2 = ChannelRepository.settings;
            String decode2 = StringDecoder.decode(-3003235089050825020L);
            // This branch records an empty value and never reads the channel, so its title plays
            // no part when the flag is set.
            Analytics.INSTANCE.put(decode2, "");
        }
        return Unit.INSTANCE;
    }
}
