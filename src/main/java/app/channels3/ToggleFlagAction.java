/*
 * Flips the pinned flag of the category's cached group and schedules the group save.
 */
package app.channels3;

import app.channels.CategoryItem;
import app.events.ChannelCache;
import app.events.ChannelGroup;
import app.events.ChannelRepository;

public final class ToggleFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CategoryItem category;

    public ToggleFlagAction(CategoryItem category) {
        super(0);
        this.category = category;
    }

    @Override
    public Object invoke() {
        ChannelCache cache = ChannelRepository.cache;
        ChannelGroup group = cache.getGroup(this.category);
        Boolean pinned = group.pinned;
        // A null pinned counts as false, so the first toggle on a fresh group sets it to true;
        // afterwards the value is never null.
        group.pinned = !(pinned != null ? pinned.booleanValue() : false);
        cache.groupSaveJob.schedule();
        return kotlin.Unit.INSTANCE;
    }
}
