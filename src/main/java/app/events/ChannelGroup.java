package app.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user's settings for one channel category, stored by ChannelCache under the category's key:
 * its own name, the category it is shown in, alias, type, position, pin, restriction and how often
 * it was played.
 */
public final class ChannelGroup {
    public final String key;
    public String name;
    public String category;
    public String alias;
    public String type;
    public Integer order;
    public Boolean pinned;
    public Boolean restricted;
    public Boolean hidden;
    public Integer sortMode;
    public Integer playCount;

    public ChannelGroup(String key) {
        this.key = key;
    }

    /** Applies the change and saves the groups. */
    public final void update(Function1<? super ChannelGroup, Unit> change) {
        change.invoke(this);
        MetaRegistry.store.groupSaveJob.schedule();
    }

    /** True while the user set anything on the group; such groups outlive their category. */
    public final boolean isKept() {
        return name != null || category != null || alias != null || type != null || order != null
                || Boolean.TRUE.equals(pinned) || restricted != null || hidden != null || sortMode != null;
    }

    @Override
    public String toString() {
        return name != null ? name : key;
    }
}
