package app.channels3;

import app.analytics.Analytics;
import app.channels.CategoryItem;
import app.events.AppInitializer;
import data.Repositories;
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
        // The non-favorite branch sends the channel title with its event. The favorite branch
        // sends an empty value under a different event name.
        if (!this.$isFav) {
            Repositories repositories = Repositories.INSTANCE;
            AppInitializer appInitializer = Repositories.initializer;
            String decode = StringDecoder.decode(-3003235071870955836L);
            String title = this.$channel.title;
            Analytics.INSTANCE.put(decode, title);
        } else {
            Repositories repositories = Repositories.INSTANCE;
            AppInitializer appInitializer2 = Repositories.initializer;
            String decode2 = StringDecoder.decode(-3003235089050825020L);
            Analytics.INSTANCE.put(decode2, "");
        }
        return Unit.INSTANCE;
    }
}
