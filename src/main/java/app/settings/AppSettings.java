package app.settings;

import app.analytics.IntSetting;
import app.prefs.BooleanPref;
import app.prefs.StringPref;

/**
 * The app's stored preferences outside the AppSettings2 table, each a pref object over the same
 * SharedPreferences. Keys are readable names made from the fields' names.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public static final BooleanPref dirsFirst = new BooleanPref("dirs_first", "false", true, true);
    public static final BooleanPref AUTO_FULLSCREEN = new BooleanPref("auto_fullscreen", "false", true, true);
    public static final BooleanPref hidePosterNames = new BooleanPref("hide_poster_names", "false", true, true);
    public static final BooleanPref favoritesOrder = new BooleanPref("favorites_order_manual", "false", true, true);
    public static final BooleanPref CURRENT_EPG_INFO = new BooleanPref("current_epg_info", "false", true, true);
    public static final BooleanPref visibilityPref = new BooleanPref("visibility_pref", "false", true, true);
    public static final BooleanPref coveringLayer = new BooleanPref("covering_layer", "false", true, true);
    public static final BooleanPref readState = new BooleanPref("read_state", "false", true, true);
    public static final BooleanPref keepFavorites = new BooleanPref("keep_favorites", "false", true, true);
    /** Whether playback was running, as last reported. */
    public static final BooleanPref playingPref = new BooleanPref("playing", "false", false, false);
    /** The premium state last confirmed by the licence service; never carried by backups. */
    public static final BooleanPref premium = new BooleanPref("premium", "false", false, false);

    /** Home-screen tiles: channel names, category keys and catalogue item ids. */
    public static final BooleanPref channelsPref1 = new BooleanPref("main_screen_channel1", null, false, true);
    public static final BooleanPref channelsPref2 = new BooleanPref("main_screen_channel2", null, false, true);
    public static final BooleanPref channelsPref3 = new BooleanPref("main_screen_channel3", null, false, true);
    public static final BooleanPref favoritesPref1 = new BooleanPref("main_screen_category1", null, false, true);
    public static final BooleanPref favoritesPref2 = new BooleanPref("main_screen_category2", null, false, true);
    public static final BooleanPref favoritesPref3 = new BooleanPref("main_screen_category3", null, false, true);
    public static final BooleanPref recentPref1 = new BooleanPref("main_screen_item1", null, false, true);
    public static final BooleanPref recentPref2 = new BooleanPref("main_screen_item2", null, false, true);
    public static final BooleanPref recentPref3 = new BooleanPref("main_screen_item3", null, false, true);

    /** The channel played at start, by name. */
    public static final StringPref autoStartChannel = new StringPref("auto_start_channel", null, true);
    public static final StringPref playlistIds = new StringPref("playlist_ids", null, true);
    public static final StringPref disabledItemCodes = new StringPref("disabled_item_codes", null, true);
    public static final StringPref selectedCodes = new StringPref("selected_codes", null, true);

    /** The user profiles, one stored ProfileEntry a line, and the id of the one in use. */
    public static final StringPref profiles = new StringPref("user_profiles", null, true);
    public static final IntSetting currentProfile = new IntSetting("current_profile", 0, false);

    public static final IntSetting gridColumns = new IntSetting("grid_columns", 4, true);
    /** Seconds since the epoch at the first start. */
    public static final IntSetting installTime = new IntSetting("install_time", 0, false);
    public static final IntSetting storedIndex = new IntSetting("stored_index", 0, false);
    /** The playlist id chosen in the quick settings. */
    public static final IntSetting providerPref = new IntSetting("provider", 0, true);

    private AppSettings() {
    }

    public BooleanPref getKeepFavorites() {
        return keepFavorites;
    }

    public IntSetting getProviderPref() {
        return providerPref;
    }
}
