package app.channels3;

import app.launch.ProviderInfo;

public final class ProvidersSupplier extends ib.i_2 implements hb.a_2 {
    public static final ProvidersSupplier instance = new ProvidersSupplier();

    @Override
    public Object invoke() {
        // Every registered provider, sorted with ProviderOrderComparator. The list is built again
        // on each invoke.
        return ya.l_2.A0(ya.l_2.F0(ProviderInfo.registry.getMap().values()), new ProviderOrderComparator<>());
    }

    public ProvidersSupplier() {
        super(0);
    }
}
