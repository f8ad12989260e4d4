/*
 * Adapts a Lazy map to a no-argument function: the first invoke forces the Lazy, and each later
 * call returns the same map the Lazy cached.
 */
package app.launch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

    public final class LazyMapSupplier extends Lambda<Map<String, ProviderInfo>> implements Function0<Map<String, ProviderInfo>> {

        public final Lazy<? extends Map<String, ProviderInfo>> mapSupplier;

        public LazyMapSupplier(Lazy<? extends Map<String, ProviderInfo>> supplier) {
            super(0);

            this.mapSupplier = supplier;
        }

        @Override
        public final Map<String, ProviderInfo> invoke() {
            return mapSupplier.getValue();
        }
    }
