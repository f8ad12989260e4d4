package app.events;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The orders of channels, programmes and categories. Channels follow the chosen sort mode
 * ("freq" most watched, "name", "numb" channel number, otherwise the provider's order), with
 * favourites first when asked; categories follow their fixed rank, the user's order, then the
 * provider's order.
 */
public final class ChannelSorter {
    public static final ChannelSorter INSTANCE = new ChannelSorter();
    /** Marks some providers put in front of adult channel names; indexPrograms cuts them off. */
    public static final Lazy<List<String>> strippedPrefixes = LazyKt.lazy(() -> Arrays.asList("XXX:", "XXX", "18+", "[18+]", "(18+)"));

    private ChannelSorter() {
    }

    public final int compareChannels(Channel channel, Object other, String mode, boolean favoritesFirst) {
        Channel that = (Channel) other;
        if (favoritesFirst) {
            boolean favorite = ChannelRepository.cache.hasFavorite(channel);
            if (favorite != ChannelRepository.cache.hasFavorite(that)) {
                return favorite ? -1 : 1;
            }
        }
        int result = 0;
        if ("freq".equals(mode)) {
            result = Double.compare(rating(that), rating(channel));
        } else if ("name".equals(mode)) {
            result = lower(channel.code).compareTo(lower(that.code));
        } else if ("numb".equals(mode)) {
            // The user's own number wins over the playlist's.
            result = Integer.compare(ChannelRepository.cache.minSortOrder(channel, channel.sortOrder, false),
                    ChannelRepository.cache.minSortOrder(that, that.sortOrder, false));
        }
        if (result == 0) {
            result = Integer.compare(channel.sortKey, that.sortKey);
        }
        return result != 0 ? result : channel.name.compareTo(that.name);
    }

    public final int comparePrograms(Programme programme, Object other) {
        Programme that = (Programme) other;
        int result = Long.compare(programme.getStartMillis(), that.getStartMillis());
        if (result == 0) {
            result = Long.compare(programme.getEndMillis(), that.getEndMillis());
        }
        return result != 0 ? result : lower(programme.getDisplayTitle()).compareTo(lower(that.getDisplayTitle()));
    }

    public final int compareCategories(CategoryItem category, Object other) {
        CategoryItem that = (CategoryItem) other;
        int result = Integer.compare(category.sortRank(), that.sortRank());
        if (result == 0) {
            result = Integer.compare(order(category), order(that));
        }
        if (result == 0) {
            result = Integer.compare(category.sortOrder, that.sortOrder);
        }
        if (result == 0) {
            result = lower(category.title).compareTo(lower(that.title));
        }
        return result != 0 ? result : category.key.compareTo(that.key);
    }

    /** The user's position of the category, or the end for none. */
    private static int order(CategoryItem category) {
        ChannelGroup group = ChannelRepository.cache.groups.get(category.key);
        return group != null && group.order != null ? group.order : Integer.MAX_VALUE;
    }

    private static double rating(Channel channel) {
        return channel.rating != null ? channel.rating : 0.0;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.getDefault());
    }
}
