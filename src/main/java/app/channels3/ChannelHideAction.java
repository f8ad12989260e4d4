/*
 * Clears the display alias of the group a category item belongs to, schedules the cache's group
 * save, and then runs the optional completion callback.
 */
package app.channels3;

import app.channels.CategoryItem;
import app.events.ChannelCache;
import app.events.ChannelGroup;
import app.events.ChannelRepository;
import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelHideAction extends Lambda<Unit> implements Function0<Unit> {
    public final CategoryItem $channel;
    public final Function0<Unit> $onDone;

    public ChannelHideAction(CategoryItem channel, Function0<Unit> function0) {
        super(0);
        this.$channel = channel;
        this.$onDone = function0;
    }

    @Override
    public Unit invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        ChannelCache channelCache = ChannelRepository.cache;
        ChannelGroup group = channelCache.getGroup(this.$channel);
        StringDecoder.decode(-3003237288074080572L);
        // The alias is cleared before the save is scheduled, so the scheduled job sees the group
        // without its alias.
        group.alias = null;
        channelCache.groupSaveJob.schedule();
        Function0<Unit> function0 = this.$onDone;
        // The callback may be null; in that case only the alias change and the scheduled save
        // happen.
        if (function0 != null) {
            function0.invoke();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
