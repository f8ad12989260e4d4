package app.launch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    /**
     * Returns the provider registry (ProviderInfo.Companion.getProviderMap) on each call. The shared INSTANCE holds no state.
     */
    public final class SharedOptionsProvider extends Lambda<java.util.Map<String, ProviderInfo>> implements Function0<java.util.Map<String, ProviderInfo>> {

        public static final SharedOptionsProvider INSTANCE = new SharedOptionsProvider();

        public SharedOptionsProvider() {
            super(0);
        }

        @Override
        public final java.util.Map<String, ProviderInfo> invoke() {
            return ProviderInfo.Companion.getProviderMap();
        }
    }
