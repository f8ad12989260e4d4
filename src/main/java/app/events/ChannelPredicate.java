package app.events;

import app.channels.Channel;
import app.launch.ChannelCategory;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Which channels a listing shows: never hidden ones, adult ones only when allowed, only
 * favourites when asked, and in child mode only channels allowed for children (or in a children's
 * category).
 */
public final class ChannelPredicate extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public final boolean adultAllowed;
    public final boolean favoritesOnly;
    /** False while the list keeps the user's manual order. */
    public final Ref.BooleanRef sorted;
    /** ListFilters.DEFAULT, read at the first channel that needs it. */
    public final Lazy<Boolean> childMode;

    public ChannelPredicate(boolean adultAllowed, boolean favoritesOnly, Ref.BooleanRef sorted, Lazy childMode) {
        super(1);
        this.adultAllowed = adultAllowed;
        this.favoritesOnly = favoritesOnly;
        this.sorted = sorted;
        this.childMode = (Lazy<Boolean>) childMode;
    }

    @Override
    public Boolean invoke(Object item) {
        Channel channel = (Channel) item;
        ChannelCache cache = ChannelRepository.cache;
        if (cache.isHidden(channel)) {
            return false;
        }
        if (!adultAllowed && (channel.isAdultAllowed() || channel.category != null && channel.category.isAdult())) {
            return false;
        }
        if (favoritesOnly && !cache.hasFavorite(channel)) {
            return false;
        }
        if (childMode.getValue()) {
            ChannelMeta meta = cache.channels.get(channel.name);
            boolean children = channel.category != null && channel.category.genre == ChannelCategory.Children;
            return children || meta != null && Boolean.TRUE.equals(meta.child);
        }
        return true;
    }
}
