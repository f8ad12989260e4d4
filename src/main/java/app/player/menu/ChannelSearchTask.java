package app.player.menu;

import java.util.ArrayList;
import java.util.List;

import app.analytics.Analytics;
import app.channels.CategoryHandler;
import app.channels.Channel;
import app.channels.Programme;
import app.common.AppGlobals;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.util.RandomUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The channel and guide part of a search, run off the main thread once channels are loaded: the
 * visible channels whose name holds a search term, then the programmes of those channels' guide
 * (from the start of their archive to a week ahead) whose title holds one. Each match goes to the
 * sink, which answers false to stop the search.
 */
public final class ChannelSearchTask extends Lambda implements Function0 {
    /** How far ahead the guide is searched: seven days. */
    public static final long AHEAD_DAYS = 7;

    public final List<String> keys;
    public final Function1<Object, Boolean> sink;

    public ChannelSearchTask(List<String> keys, Function1<Object, Boolean> sink) {
        super(0);
        this.keys = keys;
        this.sink = sink;
    }

    @Override
    public Object invoke() {
        Analytics analytics = Analytics.INSTANCE;
        List<Channel> channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, CategoryHandler.allCategory.getValue(),
                false, false, false, false, 30);
        for (Channel channel : channels) {
            if ((analytics.matchesId(this.keys, channel.getDisplayName()) || analytics.matchesId(this.keys, channel.name))
                    && !this.sink.invoke(channel).booleanValue()) {
                return Unit.INSTANCE;
            }
        }
        long now = System.currentTimeMillis() + AppGlobals.timeOffset;
        ArrayList<Programme> programmes = new ArrayList<>();
        for (Channel channel : channels) {
            long from = channel.adult ? Math.min(channel.remainingMillis(), now) : now;
            ChannelRepository.loader.fillProgrammes(programmes, channel, from, now + RandomUtils.days(AHEAD_DAYS), false);
            for (Programme programme : programmes) {
                if (analytics.matchesId(this.keys, programme.getDisplayTitle()) && !this.sink.invoke(programme).booleanValue()) {
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
