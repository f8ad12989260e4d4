package app.launch;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

    /**
     * Forwards each call to the wrapped Lazy, so building the map waits until a caller first asks
     * for it.
     */
    public final class LazyMapSupplier extends Lambda<Map<String, TimeUtils>> implements Function0<Map<String, TimeUtils>> {

        public final Lazy<? extends Map<String, TimeUtils>> mapSupplier;

        public LazyMapSupplier(Lazy<? extends Map<String, TimeUtils>> supplier) {
            super(0);

            this.mapSupplier = supplier;
        }

        @Override
        public final Map<String, TimeUtils> invoke() {
            return mapSupplier.getValue();
        }
    }
