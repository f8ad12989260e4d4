package app.launch;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Map;

    /**
     * Holds three lookup maps, each built lazily by its matching Function0 singleton.
     */
    public final class Lookups {

        public static final Lookups INSTANCE = null;

        public static final Lazy<Map<String, Integer>> formatRanks = LazyKt.lazy(FormatRanks.INSTANCE);

        public static final Lazy<Map<Integer, String>> qualityNames = LazyKt.lazy(QualityLabels.INSTANCE);

        public static final Lazy<Map<Integer, String>> levelNames = LazyKt.lazy(LevelLabels.INSTANCE);

        /** The stored rank in effect, set by AppBase.onCreate; null when it matches no known rank. */
        public static Integer selected;
    }
