package app.analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the kinds of saved state that a backup carries, on export and on import: every kind whose
 * values are kept as text. CATALOG is left out: its archive items live only while the app runs.
 */
public final class AnalyticsExportMapper extends Lambda<Boolean> implements Function1<Analytics2, Boolean> {
    public static final AnalyticsExportMapper INSTANCE = new AnalyticsExportMapper();

    public AnalyticsExportMapper() {
        super(1);
    }

    @Override
    public Boolean invoke(Analytics2 kind) {
        return kind != Analytics2.CATALOG;
    }

    /**
     * The backup key of a value for one profile: the base key for the default profile ("<none>"),
     * else the base key, '_' and the profile id. Profiles keep their own copies under these keys.
     */
    public static String profileKey(String base, Object profileId) {
        return "<none>".equals(profileId) ? base : base + "_" + profileId;
    }
}
