package app.core;

/**
 * Runtime values AppInitializer.loadSettings copies from the settings at start and after a
 * restore, so readers need not go to the preferences.
 */
public final class CoreConfig {
    public static int cacheSize;
    public static int timeout;
    public static int retryCount;
    public static boolean enabled;
    public static int maxItems;

    private CoreConfig() {
    }
}
