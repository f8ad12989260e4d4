/*
 * Describes one channel category: its genre, a key, a display title, optional children and a rank
 * that pins built-in categories to the ends of a list. Ordering is delegated to ChannelSorter.
 * Equality and hashing look only at the key, so two items with the same key but different titles
 * are equal and collapse in sets and maps.
 */
package app.channels;

import app.events.ChannelSorter;
import app.launch.ChannelCategory;

import java.io.Serializable;
import java.util.List;

public class CategoryItem implements Serializable, Comparable<Object> {

    public CategoryItem(final ChannelCategory genre, final String uid, final String title) {
        this.genre = genre;
        this.title = title;
        // The key swaps '|' for '_', so the uids "a|b" and "a_b" give equal items.
        this.key = kotlin.text.StringsKt.contains(uid, '|', false) ? kotlin.text.StringsKt.replace(uid, '|', '_', false) : uid;
        // Every new item starts with the largest possible sort order.
        this.sortOrder = Integer.MAX_VALUE;
    }

    public CategoryItem(ChannelCategory genre, String uid, String title, int defaults) {
        // Bit 0 of defaults forces the Generic genre whatever genre is passed; the other bits are
        // ignored.
        this((defaults & 1) != 0 ? ChannelCategory.Generic : genre, uid, title);
    }

    public ChannelCategory genre;

    public final String key;

    public String title;

    public int sortOrder;

    public String note;

    /**
     * Being transient, children are not serialized, so a deserialized item has null children.
     */
    public transient List<? extends CategoryItem> children;

    /**
     * Ordinal 15 gets the smallest rank, and ordinals 4, 10 and 16 the next three. Ordinals 12, 13
     * and 14 take the three largest ranks, and every other ordinal ranks 0.
     */
    public int sortRank() {
        // Ordinals of the categories kept at the start or the end of the list
        switch (genre.ordinal()) {
            case 4 ->
                    {return  Integer.MIN_VALUE + 1;}
            case 10 ->
                    {return  Integer.MIN_VALUE + 2;}
            case 12 ->
                    {return  Integer.MAX_VALUE;}
            case 13 ->
                    {return  Integer.MAX_VALUE - 1;}
            case 14 ->
                    {return  Integer.MAX_VALUE - 2;}
            case 15 ->
                    {return  Integer.MIN_VALUE;}
            case 16 ->
                    {return  Integer.MIN_VALUE + 3;}
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CAT'" +
            title +
            '\'';
    }

    public final boolean hasExtraFlag() {
        return genre.isFeatured();
    }

    public final boolean isAdult() {
        return genre == ChannelCategory.Adult;
    }

    @Override
    public int compareTo(Object o) {
        return ChannelSorter.INSTANCE.compareCategories(this, o);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a plain CategoryItem with
        // the same key.
        if (o == null || !kotlin.jvm.internal.Intrinsics.areEqual(getClass(), o.getClass())) return false;
        CategoryItem that = (CategoryItem) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(key, that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
