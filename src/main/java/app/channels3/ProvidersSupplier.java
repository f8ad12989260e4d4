package app.channels3;

import app.launch.ProviderInfo;

public final class ProvidersSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProvidersSupplier instance = new ProvidersSupplier();

    @Override
    public Object invoke() {
        // Every registered provider, sorted with ProviderOrderComparator. The list is built again
        // on each invoke.
        return kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.toList(ProviderInfo.registry.getMap().values()), new ProviderOrderComparator<>());
    }

    public ProvidersSupplier() {
        super(0);
    }
}
