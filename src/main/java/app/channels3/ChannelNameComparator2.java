package app.channels3;

import java.util.Comparator;
import java.util.Locale;

import app.channels.CategoryItem;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders categories by their CategoryManager display name, lowercased with the device's default locale
 * so case alone does not split entries.
 */
public final class ChannelNameComparator2<T> implements Comparator {
    public final CategoryManager $resolver;

    public ChannelNameComparator2(CategoryManager navigator) {
        this.$resolver = navigator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        String name1 = CategoryManager.displayName(this.$resolver, (CategoryItem) t);
        // Empty names skip lowercasing but still take part in the comparison.
        if (!name1.isEmpty()) {
            name1 = name1.toLowerCase(Locale.getDefault());
        }
        String name2 = CategoryManager.displayName(this.$resolver, (CategoryItem) t2);
        if (!name2.isEmpty()) {
            name2 = name2.toLowerCase(Locale.getDefault());
        }
        return ComparisonsKt.compareValues(name1, name2);
    }
}
