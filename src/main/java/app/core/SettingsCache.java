package app.core;

/**
 * Channel-list settings as last applied from the settings menu: each entry's change action copies
 * the stored value here (SetFlagB, SetCustomFlagC, SetFlagD, SetFlagE, SetFlagF).
 */
public final class SettingsCache {
    /** The key of the chosen channel sort mode. */
    public static String sortMode;
    public static boolean favoritesOnTop;
    public static boolean noCountryInList;
    public static boolean localChannelNumbers;
    public static boolean autoNumberFavorites;

    private SettingsCache() {
    }
}
