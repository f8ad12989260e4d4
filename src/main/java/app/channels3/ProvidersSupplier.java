/*
 * Supplies every provider in ProviderInfo's provider map as a list sorted by title, ignoring case.
 * buildProviderMenu wraps it in a lazy value, so the map is read and sorted at most once per menu
 * build.
 */
package app.channels3;

import app.launch.ProviderInfo;

public final class ProvidersSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProvidersSupplier instance = new ProvidersSupplier();

    @Override
    public Object invoke() {
        return kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.toList(ProviderInfo.Companion.getProviderMap().values()), new ProviderOrderComparator<>());
    }

    public ProvidersSupplier() {
        super(0);
    }

    /** Providers by title, whatever the case. */
    public static final class ProviderOrderComparator<T> implements java.util.Comparator<T> {
        @Override
        public int compare(T a, T b) {
            return String.CASE_INSENSITIVE_ORDER.compare(((ProviderInfo) a).getTitle(), ((ProviderInfo) b).getTitle());
        }
    }
}
