package app.core;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Fixed texts of the app that its build keeps hidden (screen names, server addresses, labels, a
 * preference key), each made on first use. Their hidden ids are not in these sources and the
 * hidden strings are not decoded here, so each text is a placeholder made from its name.
 */
public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    public static final Lazy<String> mainScreen = hidden("mainScreen");
    public static final Lazy<String> vodPlayScreen = hidden("vodPlayScreen");
    public static final Lazy<String> editProviderScreen = hidden("editProviderScreen");
    public static final Lazy<String> SCREEN_NAME = hidden("SCREEN_NAME");
    public static final Lazy<String> XC_SERVER = hidden("XC_SERVER");
    public static final Lazy<String> XC_PORT = hidden("XC_PORT");
    public static final Lazy<String> STALKER_URL = hidden("STALKER_URL");
    public static final Lazy<String> XTREAM_PLAYLISTS = hidden("XTREAM_PLAYLISTS");
    public static final Lazy<String> pathSegment = hidden("pathSegment");
    public static final Lazy<String> accountKey = hidden("accountKey");
    public static final Lazy<String> playlistUrl = hidden("playlistUrl");
    public static final Lazy<String> playlistName = hidden("playlistName");
    public static final Lazy<String> playlistLabel = hidden("playlistLabel");
    public static final Lazy<String> xcLabel = hidden("xcLabel");
    public static final Lazy<String> stalkerLabel = hidden("stalkerLabel");
    public static final Lazy<String> premiumLabel = hidden("premiumLabel");
    public static final Lazy<String> settingValue = hidden("settingValue");
    public static final Lazy<String> defaultUrl = hidden("defaultUrl");
    public static final Lazy<String> fallbackUrl = hidden("fallbackUrl");
    public static final Lazy<String> IMAGE_BASE = hidden("IMAGE_BASE");
    public static final Lazy<String> GRAIN_IMAGE = hidden("GRAIN_IMAGE");
    public static final Lazy<String> SCRATCH_IMAGE = hidden("SCRATCH_IMAGE");
    public static final Lazy<String> SNOW_IMAGE = hidden("SNOW_IMAGE");
    public static final Lazy<Uri> overlayImageUri = LazyKt.lazy(() -> Uri.parse("overlayImageUri"));

    private Prefs() {
    }

    private static Lazy<String> hidden(String name) {
        return LazyKt.lazy(() -> name);
    }
}
