package app.core;

import app.channels.Channel;
import app.events.ChannelSorter;
import java.util.Comparator;

/** The orders a category's channels can be given; a group's sortMode holds the ordinal. */
public final class SortKeys {
    public enum SortKey {
        MOST_WATCHED("freq"),
        PROVIDER("prov"),
        NAME("name"),
        NUMBER("numb");

        /** The sort mode key, as CHANNEL_SORT_MODE stores it. */
        public final String mode;

        SortKey(String mode) {
            this.mode = mode;
        }
    }

    /** Orders channels by one sort key, favourites first when that setting is on. */
    public static final class KeyComparator implements Comparator<Object> {
        public final SortKey key;
        public final boolean descending;

        /** Bit 2 of mask leaves descending at its default, false. */
        public KeyComparator(SortKey key, Boolean descending, int mask) {
            this.key = key;
            this.descending = (mask & 2) == 0 && descending != null && descending;
        }

        @Override
        public int compare(Object a, Object b) {
            int result = ChannelSorter.INSTANCE.compareChannels((Channel) a, b, key.mode, SettingsCache.favoritesOnTop);
            return descending ? -result : result;
        }
    }

    private SortKeys() {
    }
}
