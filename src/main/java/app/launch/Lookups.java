package app.launch;

import base.Lazy;
import support.Lazies;

import java.util.Map;

    /**
     * Holds three lookup maps, each built lazily by its matching Function0 singleton.
     */
    public final class Lookups {

        public static final Lookups INSTANCE = null;

        public static final Lazy<Map<String, Integer>> formatRanks = Lazies.lazy(FormatRanks.INSTANCE);

        public static final Lazy<Map<Integer, String>> qualityNames = Lazies.lazy(QualityLabels.INSTANCE);

        public static final Lazy<Map<Integer, String>> levelNames = Lazies.lazy(LevelLabels.INSTANCE);
    }
