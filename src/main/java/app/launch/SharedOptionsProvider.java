package app.launch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    /**
     * Returns the options cached by TimeUtils on each call. The shared INSTANCE holds no state.
     */
    public final class SharedOptionsProvider extends Lambda<Object> implements Function0<Object> {

        public static final SharedOptionsProvider INSTANCE = new SharedOptionsProvider();

        public SharedOptionsProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return TimeUtils.Companion.getCachedOptions();
        }
    }
