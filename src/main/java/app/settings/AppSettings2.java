/*
 * Holds the app's stored settings as enum constants over the app's default SharedPreferences, plus
 * lookup tables for codecs, picture-in-picture sizes and places, scale modes and video effects,
 * filled in by the static block. Reads go from a constant's getString, getBoolean, getInt, getLong
 * or getDouble into the shared SettingsEditor. The editor caches each setting's stored text, fills
 * in the default (a defaultValues replacement before the built-in one) when nothing is stored, and
 * returns the default for premium settings without premium. Writes go through set or putAll, which
 * store booleans as booleans and everything else as text, then drop the cached text of every
 * constant with the same key. ChosenCodec maps the stored codecSetting key through codecs to an
 * engine type.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.core.LocaleHelper;
import app.player.AppBase;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The app's stored settings, one constant each, kept in the app's default SharedPreferences.
 * A constant gives its preference key, an id for change events, whether backups carry it
 * (syncable), whether it is stored as a boolean (others are stored as text), whether it needs
 * premium, whether the settings menu shows it as a toggle, whether its value stays out of the
 * menu's descriptions (hidden), and its default as stored text. The app's own keys are hidden
 * strings, so each key here is made from the constant's name.
 */
public enum AppSettings2 {
    /**
     * Arguments in order: key, id, syncable, booleanType, premium, toggle, hidden, default text. A
     * null default with nothing stored makes getString return null, getBoolean false, and getLong
     * and getDouble 0.
     */
    activeSourceKey("active_source_key", 1, false, false, false, false, false, null),
    /**
     * A non-boolean setting keeps its default as text, so getInt parses "0" to 0 until a number is
     * stored.
     */
    ADULT_FILTER_MODE("adult_filter_mode", 2, true, false, false, false, false, "0"),
    allowBadSsl("allow_bad_ssl", 3, true, true, false, true, false, "false"),
    archiveEnabled("archive_enabled", 4, true, true, false, true, false, "true"),
    ASPECT_MODE_KEY("aspect_mode_key", 5, true, false, false, false, false, null),
    aspectRatioSetting("aspect_ratio_setting", 6, true, false, false, false, false, "0"),
    audioSetting("audio_setting", 7, true, false, false, false, false, "0"),
    AUTO_CLOSE_SECONDS("auto_close_seconds", 8, true, false, false, false, false, "10"),
    AUTO_HIDE_OVERLAY("auto_hide_overlay", 9, true, true, false, true, false, "false"),
    AUTO_NUMBER_FAVORITES("auto_number_favorites", 10, true, true, false, true, false, "false"),
    autoRotate("auto_rotate", 11, true, true, false, true, false, "false"),
    autoStartLastChannel("auto_start_last_channel", 12, true, false, false, false, false, null),
    autoStartSystemPip("auto_start_system_pip", 13, true, true, false, true, false, "false"),
    autoUnfoldSetting("auto_unfold_setting", 14, true, true, false, true, false, "false"),
    BASE_STYLE("base_style", 15, true, false, false, false, false, null),
    /**
     * With premium true, read() returns getDefault() ("false" here) whenever the app has no
     * premium, while the stored value stays in place. The stored value takes effect again once
     * premium is back.
     */
    blockBackExit("block_back_exit", 16, true, true, true, true, false, "false"),
    bootPermissionSetting("boot_permission_setting", 17, true, true, false, true, false, "false"),
    bottomRowEnabled("bottom_row_enabled", 18, true, true, false, true, false, "false"),
    BUCKETING_ENABLED("bucketing_enabled", 19, true, true, false, true, false, "false"),
    CACHE_TTL("cache_ttl", 20, true, false, false, false, false, "1"),
    cacheMinutes("cache_minutes", 21, true, false, false, false, false, "0"),
    canSchedule("can_schedule", 22, true, false, false, false, false, "0"),
    CAST_AUTOPLAY("cast_autoplay", 23, true, true, false, true, false, "false"),
    CATEGORY_SETTING("category_setting", 24, true, true, false, true, false, "false"),
    cfgSectionKey("cfg_section_key", 25, true, false, false, false, false, null),
    /**
     * With syncable false, backups leave this value out, and it has no default, so it reads as
     * null until set.
     */
    CHANNEL_LIST_KEY("channel_list_key", 26, false, false, false, false, false, null),
    CHANNEL_MIN_COUNT("channel_min_count", 27, true, false, false, false, false, "0"),
    CHANNEL_ORDER("channel_order", 28, true, false, false, false, false, null),
    CHANNEL_SORT_MODE("channel_sort_mode", 29, true, false, false, false, false, null),
    channelCache("channel_cache", 30, true, true, false, true, false, "true"),
    channelSetting("channel_setting", 31, true, false, false, false, false, "0"),
    channelsSetting("channels_setting", 32, true, false, false, false, false, null),
    chapterMode("chapter_mode", 33, true, true, false, true, false, "false"),
    childCategories("child_categories", 34, true, false, false, false, false, null),
    childModeEnabled("child_mode_enabled", 35, true, true, false, true, false, "false"),
    /**
     * CHROMECAST_ENABLED and chromecastEnabled share the key "chromecast_enabled", so both read
     * and write one stored value. A write through either clears the cached text of both in put().
     */
    CHROMECAST_ENABLED("chromecast_enabled", 36, true, true, false, true, false, "true"),
    chromecastEnabled("chromecast_enabled", 37, true, true, false, true, false, "true"),
    CLOCK_24H("clock_24h", 38, true, true, false, true, false, "true"),
    CODEC_MODE("codec_mode", 39, true, false, false, false, false, "0"),
    codecSetting("codec_setting", 41, true, false, false, false, false, null),
    COLS_STYLE("cols_style", 42, true, false, false, false, false, null),
    configMenuSetting("config_menu_setting", 43, true, true, false, true, false, "false"),
    continueChannelsCategory("continue_channels_category", 44, true, true, false, true, false, "false"),
    continueShowsCategory("continue_shows_category", 45, true, true, false, true, false, "false"),
    countKey("count_key", 46, true, false, false, false, false, "0"),
    CURRENT_CATEGORY("current_category", 47, false, false, false, false, false, null),
    CUSTOM_WALLPAPER("custom_wallpaper", 48, false, false, false, false, false, null),
    customUrl("custom_url", 49, true, false, false, false, false, null),
    CYCLIC_CATEGORY_NAV("cyclic_category_nav", 50, true, true, false, true, false, "false"),
    DARKER_SETTING("darker_setting", 51, true, false, false, false, false, null),
    dataKey("data_key", 52, true, false, false, false, false, "0"),
    decodeSetting("decode_setting", 53, true, false, false, false, false, "0"),
    DEDUPLICATE_NAMES("deduplicate_names", 54, true, true, false, true, false, "false"),
    defaultLanguage("default_language", 55, true, false, false, false, false, null),
    defaultNumber("default_number", 56, true, false, false, false, false, "0"),
    defaultProvider("default_provider", 57, true, false, false, false, false, null),
    delaySetting("delay_setting", 58, true, false, false, false, false, null),
    DESCRIPTION("description", 59, true, false, false, false, false, null),
    DESCRIPTION_BG_ALPHA("description_bg_alpha", 60, true, false, false, false, false, "70"),
    DIM_BACKGROUND("dim_background", 61, true, true, false, true, false, "false"),
    dirSepFromVideos("dir_sep_from_videos", 62, true, true, false, true, false, "false"),
    DISABLE_DIM("disable_dim", 63, true, true, false, true, false, "false"),
    DISPLAY_MODE("display_mode", 64, false, false, false, false, false, null),
    DOUBLE_BACK_EXIT("double_back_exit", 65, true, true, true, true, false, "false"),
    DOUBLE_BACK_MENU("double_back_menu", 66, true, true, false, true, false, "false"),
    editingKey("editing_key", 67, true, true, true, true, false, "false"),
    EFFECT_TYPE("effect_type", 68, true, false, false, false, false, null),
    ENABLE_CHANNEL_LOAD("enable_channel_load", 69, true, true, false, true, false, "false"),
    ENABLE_PREFETCH("enable_prefetch", 70, true, true, false, true, false, "false"),
    epgRetentionDays("epg_retention_days", 71, true, false, false, false, false, "7"),
    epgSourcesSetting("epg_sources_setting", 72, true, false, false, false, false, null),
    epgUpdateSetting("epg_update_setting", 73, true, false, false, false, false, null),
    EVENT_TIMER_DISABLED("event_timer_disabled", 74, true, true, false, true, false, "false"),
    EVENTS_ENABLED("events_enabled", 75, true, true, false, true, false, "true"),
    EXTENDED_MENU("extended_menu", 76, true, true, false, true, false, "false"),
    extendedSettingsKey("extended_settings_key", 77, true, false, false, false, false, "0"),
    EXTRA_EPG_SOURCES("extra_epg_sources", 78, true, false, false, false, false, null),
    EXTRA_SOURCES("extra_sources", 79, true, false, false, false, false, null),
    EXTRACTOR_MODE("extractor_mode", 80, true, false, false, false, false, null),
    favChannelsCategory("fav_channels_category", 81, true, true, false, true, false, "false"),
    FAVORITE_INDEX("favorite_index", 82, true, false, false, false, false, "0"),
    FAVORITES_LAYOUT("favorites_layout", 83, true, false, false, false, false, "0"),
    FAVORITES_MIN("favorites_min", 84, true, false, false, false, false, "0"),
    FAVORITES_ON_TOP("favorites_on_top", 85, true, true, false, true, false, "false"),
    favoriteSetting("favorite_setting", 86, true, false, false, false, false, "0"),
    feature3d("feature3d", 87, true, true, false, true, false, "false"),
    flagKey("flag_key", 88, true, false, false, false, false, "0"),
    flagSetting("flag_setting", 89, true, true, false, true, false, "false"),
    FOLD_BY("fold_by", 90, true, false, false, false, false, null),
    FOLD_DUPLICATES("fold_duplicates", 91, true, true, false, true, false, "false"),
    FOLD_PRIORITY_SUFFIXES("fold_priority_suffixes", 92, true, true, false, true, false, "false"),
    FONT_WEIGHT("font_weight", 93, true, false, false, false, false, "0"),
    FORCED_RESOLUTION("forced_resolution", 94, true, false, false, false, false, null),
    forceDefaultCodec("force_default_codec", 95, true, true, false, true, false, "false"),
    GLASS_ITEMS("glass_items", 96, true, true, false, true, false, "false"),
    groupQualities("group_qualities", 97, true, true, false, true, false, "false"),
    GUIDE_KEY_MODE("guide_key_mode", 98, true, true, false, true, false, "false"),
    GUIDE_TRANSPARENCY("guide_transparency", 99, true, false, false, false, false, "0"),
    hdSetting("hd_setting", 100, true, false, false, false, false, null),
    HIDE_ADULT("hide_adult", 101, true, true, false, true, false, "false"),
    HIDE_POSTERS("hide_posters", 102, true, true, false, true, false, "false"),
    HIDE_RECENT("hide_recent", 103, true, true, false, true, false, "false"),
    HIDE_UNAVAILABLE("hide_unavailable", 104, true, true, false, true, false, "false"),
    hideSdChannels("hide_sd_channels", 105, true, true, false, true, false, "false"),
    hideTimeshiftChannels("hide_timeshift_channels", 106, true, true, false, true, false, "false"),
    HIGHLIGHT_MODE_KEY("highlight_mode_key", 107, true, false, false, false, false, null),
    HIGHLIGHT_SETTING("highlight_setting", 108, true, false, false, false, false, null),
    iconsDirSetting("icons_dir_setting", 109, true, false, false, false, false, null),
    iconWords("icon_words", 110, true, false, false, false, false, null),
    ignoredWordsSetting("ignored_words_setting", 111, true, false, false, false, false, null),
    INCLUDE_DISABLED("include_disabled", 112, true, true, false, true, false, "false"),
    INLINE_PLAYBACK("inline_playback", 113, true, true, false, true, false, "false"),
    KEY_FAVORITES("key_favorites", 114, true, false, false, false, false, "0"),
    KEY_RESTRICT_EDIT("key_restrict_edit", 115, true, true, true, true, false, "false"),
    KEY_SUGGEST("key_suggest", 116, true, false, false, false, false, "0"),
    LANGUAGE("language", 117, true, false, false, false, false, null),
    largePreviewSetting("large_preview_setting", 118, true, true, false, true, false, "false"),
    LAST_SCREEN("last_screen", 119, false, false, false, false, false, null),
    /**
     * The default "-1" makes getLong and getInt give -1 until a number is stored, and syncable
     * false keeps the value out of backups.
     */
    lastPlayedKey("last_played_key", 120, false, false, false, false, false, "-1"),
    launcherBottomEnabled("launcher_bottom_enabled", 121, true, true, false, true, false, "false"),
    launcherLeftEnabled("launcher_left_enabled", 122, true, true, false, true, false, "false"),
    launcherModeEnabled("launcher_mode_enabled", 123, true, true, false, true, false, "false"),
    LAYOUT("layout", 124, true, false, false, false, false, null),
    LEFT_RIGHT_PAGE_DOWN("left_right_page_down", 125, true, true, false, true, false, "false"),
    LETTER_SEARCH("letter_search", 126, true, true, false, true, false, "false"),
    LIST_COLUMNS("list_columns", 127, true, false, false, false, false, "1"),
    LIST_NO_COUNTRY("list_no_country", 128, true, true, false, true, false, "false"),
    LIST_POSITION("list_position", 129, true, false, false, false, false, null),
    LIST_SIZE("list_size", 130, true, false, false, false, false, null),
    LIST_SPACING("list_spacing", 131, true, true, false, true, false, "false"),
    LIST_VIEW("list_view", 132, true, false, false, false, false, null),
    liveMenuEnabled("live_menu_enabled", 133, true, true, false, true, false, "true"),
    liveTvEnabled("live_tv_enabled", 134, true, true, false, true, false, "true"),
    LOCAL_CHANNEL_NUMBERS("local_channel_numbers", 135, true, true, false, true, false, "false"),
    localFilesDir("local_files_dir", 136, false, false, false, false, false, null),
    LOCK_LEVEL("lock_level", 137, true, false, false, false, false, "0"),
    lockOnLaunch("lock_on_launch", 138, true, true, false, true, false, "false"),
    LOGO_SOURCE("logo_source", 139, true, false, false, false, false, null),
    logoDir("logo_dir", 140, true, false, false, false, false, null),
    logoSourceSetting("logo_source_setting", 141, true, false, false, false, false, null),
    LONG_PRESS_DIGIT("long_press_digit", 142, true, false, false, false, false, null),
    LONG_PRESS_DOWN("long_press_down", 143, true, false, false, false, false, null),
    LONG_PRESS_LEFT("long_press_left", 144, true, false, false, false, false, null),
    LONG_PRESS_MENU("long_press_menu", 145, true, false, false, false, false, "0"),
    LONG_PRESS_RIGHT("long_press_right", 146, true, false, false, false, false, null),
    LONG_PRESS_UP("long_press_up", 147, true, false, false, false, false, null),
    /**
     * hidden keeps this value out of the menu's descriptions and syncable false keeps it out of
     * backups. It has no default, so it reads as null until stored.
     */
    MASTER_PIN("master_pin", 148, false, false, false, false, true, null),
    MAX_NEXT_SHOWS("max_next_shows", 149, true, false, false, false, false, "3"),
    MAX_PER_BUCKET("max_per_bucket", 150, true, false, false, false, false, "50"),
    MAX_PREV_SHOWS("max_prev_shows", 151, true, false, false, false, false, "1"),
    maxHistorySetting("max_history_setting", 152, true, false, false, false, false, null),
    mediaLibraryCategory("media_library_category", 153, true, true, false, true, false, "false"),
    menuSetting("menu_setting", 154, true, false, false, false, false, null),
    menuSettingsEnabled("menu_settings_enabled", 155, true, true, false, true, false, "true"),
    MERGE_SOURCES("merge_sources", 156, true, true, false, true, false, "false"),
    MODE_SWITCH("mode_switch", 157, true, false, false, false, false, null),
    MORE_EPG("more_epg", 158, true, false, false, false, false, null),
    multiThreadedSetting("multi_threaded_setting", 159, true, true, false, true, false, "false"),
    nameFilter("name_filter", 160, true, false, false, false, false, null),
    nameTrimWords("name_trim_words", 161, true, false, false, false, false, null),
    NEW_MIN("new_min", 162, true, false, false, false, false, "0"),
    NO_DIALOG_DIM("no_dialog_dim", 163, true, true, false, true, false, "false"),
    NORMAL_MODE_KEY("normal_mode_key", 164, true, false, false, false, false, null),
    NORMAL_SETTING("normal_setting", 165, true, false, false, false, false, null),
    noTeleguideSetting("no_teleguide_setting", 166, true, true, false, true, false, "false"),
    numberingSetting("numbering_setting", 167, true, false, false, false, false, "0"),
    OPEN_PROVIDER_SELECTION("open_provider_selection", 168, true, true, false, true, false, "false"),
    ORIENTATION("orientation", 169, true, false, false, false, false, "0"),
    /**
     * Stored as text, so getLong parses the stored value and falls back to 5000 when it is missing
     * or not a number.
     */
    OVERLAY_TIMEOUT("overlay_timeout", 170, true, false, false, false, false, "5000"),
    PARALLEL_EPG("parallel_epg", 171, true, true, false, true, false, "true"),
    /**
     * Shares "parental_lock" with parentalLock, so both constants read one stored value.
     */
    PARENTAL_LOCK("parental_lock", 172, true, true, false, true, false, "false"),
    PARENTAL_PIN("parental_pin", 173, false, false, false, false, true, null),
    PARENTAL_UNLOCKED("parental_unlocked", 174, true, true, false, true, false, "false"),
    parentalLevel("parental_level", 175, true, false, false, false, false, "0"),
    parentalLock("parental_lock", 176, true, true, false, true, false, "false"),
    phoneOnlyOption("phone_only_option", 177, true, true, false, true, false, "false"),
    pinKey("pin_key", 178, false, false, false, false, true, null),
    PIP_CODEC("pip_codec", 179, true, false, false, false, false, null),
    /**
     * Shares "pip_enabled" with pipEnabled, so both read and write one stored value.
     */
    PIP_ENABLED("pip_enabled", 180, true, true, false, true, false, "true"),
    PIP_PLAYER("pip_player", 182, true, false, false, false, false, "0"),
    /**
     * "tr" is one of the PIP_POSITIONS keys, so the default maps to a label there.
     */
    PIP_POSITION("pip_position", 183, true, false, false, false, false, "tr"),
    /**
     * "30" is one of the keys PIP_SIZES builds from its percent list.
     */
    PIP_SIZE("pip_size", 184, true, false, false, false, false, "30"),
    pipEnabled("pip_enabled", 185, true, true, false, true, false, "true"),
    pipOnHome("pip_on_home", 186, true, true, false, true, false, "false"),
    /**
     * hidden affects only the menu's descriptions. syncable is true here, so backups still carry
     * this value.
     */
    pipStartSetting("pip_start_setting", 187, true, false, false, false, true, null),
    PLAYER("player", 188, true, false, false, false, false, "0"),
    PLAYER_AUTO_STOP("player_auto_stop", 189, true, false, false, false, false, "-1"),
    PLAYER_MENU_ENABLED("player_menu_enabled", 190, true, true, false, true, false, "true"),
    PLAYER_RECEIVER("player_receiver", 191, true, true, false, true, false, "false"),
    playerEngine("player_engine", 192, true, false, false, false, false, "0"),
    playlistUrl("playlist_url", 193, true, false, false, false, false, null),
    positionSetting("position_setting", 194, true, false, false, false, false, null),
    POSTER_ENABLED("poster_enabled", 195, true, true, false, true, false, "true"),
    PREF_FLAG("pref_flag", 196, true, true, false, true, false, "false"),
    preferNativePlayer("prefer_native_player", 197, true, true, false, true, false, "false"),
    PREFERRED_HANDLER_KEY("preferred_handler_key", 198, true, false, false, false, false, null),
    PRELOAD_CACHE("preload_cache", 199, true, true, false, true, false, "false"),
    PREPEND_MODE("prepend_mode", 200, true, false, false, false, false, null),
    PREVIEW_CODEC("preview_codec", 201, true, false, false, false, false, "0"),
    PREVIEW_DELAY("preview_delay", 202, true, false, false, false, false, "1000"),
    PREVIEW_OVERLAY("preview_overlay", 203, true, false, false, false, false, null),
    PREVIEW_SOUND("preview_sound", 204, true, true, false, true, false, "true"),
    PREVIEW_WHEN_BLOCKED("preview_when_blocked", 205, true, true, false, true, false, "false"),
    previewFeatureSetting("preview_feature_setting", 206, true, true, false, true, false, "false"),
    previewFeatureWpSetting("preview_feature_wp_setting", 207, true, true, false, true, false, "false"),
    previewSoundSetting("preview_sound_setting", 208, true, true, false, true, false, "false"),
    previewVideosCategory("preview_videos_category", 209, true, true, false, true, false, "false"),
    protectSetting("protect_setting", 210, true, false, false, false, false, "0"),
    PROVIDER_CHANNEL_NAME("provider_channel_name", 211, true, true, false, true, false, "false"),
    PROVIDER_ENABLED("provider_enabled", 212, true, true, false, true, false, "true"),
    providerConfigEnabled("provider_config_enabled", 213, true, true, false, true, false, "false"),
    providerDetailsSetting("provider_details_setting", 214, true, true, false, true, false, "false"),
    providerFlagKey("provider_flag_key", 215, true, true, false, true, false, "false"),
    QUICK_SWITCH_DELAY("quick_switch_delay", 216, true, false, false, false, false, "3000"),
    quickSettingsProvider("quick_settings_provider", 217, true, false, false, false, false, null),
    rangeSetting("range_setting", 218, true, false, false, false, false, "0"),
    RATE_BROADCAST("rate_broadcast", 219, true, true, false, true, false, "false"),
    rateSetting("rate_setting", 220, true, false, false, false, false, "0"),
    readOnlyFavorites("read_only_favorites", 221, true, true, true, true, false, "false"),
    RECENT_CHANNELS_POSITION("recent_channels_position", 222, true, false, false, false, false, "0"),
    RECENT_MIN("recent_min", 223, true, false, false, false, false, "0"),
    RECENT_SETTING_POSITION("recent_setting_position", 224, true, false, false, false, false, "0"),
    RECORD_SESSION("record_session", 225, true, true, false, true, false, "false"),
    REFRESH_DELAY("refresh_delay", 226, true, false, false, false, false, "3000"),
    /**
     * getLong gives 720 unless a numeric value is stored. Text that is not a number also falls
     * back to 720.
     */
    refreshMinutes("refresh_minutes", 227, true, false, false, false, false, "720"),
    refreshSetting("refresh_setting", 228, true, false, false, false, false, "0"),
    RESTART_ON_OPEN("restart_on_open", 229, true, true, false, true, false, "false"),
    /**
     * Shares "restrict_editing" with restrictEditing, and both are premium. Without premium, both
     * read as "false" whatever is stored.
     */
    RESTRICT_EDITING("restrict_editing", 230, true, true, true, true, false, "false"),
    restrictedCode("restricted_code", 231, false, false, false, false, true, null),
    restrictEditing("restrict_editing", 232, true, true, true, true, false, "false"),
    restrictedKey("restricted_key", 233, true, true, false, true, false, "false"),
    resumeEnabled("resume_enabled", 234, true, true, false, true, false, "true"),
    ROWS_STYLE("rows_style", 235, true, false, false, false, false, null),
    SEARCH_MAX_COUNT("search_max_count", 236, true, false, false, false, false, "100"),
    searchProviders("search_providers", 237, true, false, false, false, false, "0"),
    SEEK_STEP_SECONDS("seek_step_seconds", 238, true, false, false, false, false, "10"),
    seekEnabled("seek_enabled", 239, true, true, false, true, false, "true"),
    SELECTED_SOURCE("selected_source", 240, false, false, false, false, false, null),
    serviceCodeSetting("service_code_setting", 241, false, false, false, false, true, null),
    SETTING("setting", 242, true, false, false, false, false, null),
    settingKey("setting_key", 243, true, false, false, false, false, null),
    SHOW_CHANNEL_NUMBERS("show_channel_numbers", 244, true, false, false, false, false, "0"),
    SHOW_DEFAULT_HOME("show_default_home", 245, true, true, false, true, false, "false"),
    SHOW_DETAILS("show_details", 246, true, true, false, true, false, "false"),
    SHOW_EPG("show_epg", 247, true, true, false, true, false, "true"),
    SHOW_MENU_ITEM("show_menu_item", 248, true, true, false, true, false, "true"),
    SHOW_NAVIGATION("show_navigation", 249, true, true, false, true, false, "false"),
    SHOW_RECENT("show_recent", 250, true, true, false, true, false, "true"),
    SHOW_TEXT_INFO("show_text_info", 251, true, true, false, true, false, "true"),
    showInfoBeforeVod("show_info_before_vod", 252, true, true, false, true, false, "false"),
    showIpEnabled("show_ip_enabled", 253, true, true, false, true, false, "false"),
    showPlaylistName("show_playlist_name", 254, true, true, true, true, false, "false"),
    SIMPLE_CATALOG("simple_catalog", 255, true, true, false, true, false, "false"),
    simplifiedModeKey("simplified_mode_key", 256, true, false, false, false, false, "0"),
    SINGLE_CATEGORY_MODE("single_category_mode", 257, true, true, false, true, false, "false"),
    SKIP_WHEN_RESTRICTED("skip_when_restricted", 258, true, true, false, true, false, "false"),
    SLEEP_DEFAULT("sleep_default", 259, true, false, false, false, false, "-1"),
    SOFTWARE_AUDIO_DEFAULT("software_audio_default", 260, true, true, false, true, false, "false"),
    SORT_ORDER("sort_order", 261, true, false, false, false, false, "0"),
    SORT_RESULTS("sort_results", 262, true, true, false, true, false, "false"),
    SOURCE_TYPE("source_type", 263, true, false, false, false, false, null),
    sourceSetting("source_setting", 264, true, false, false, false, false, null),
    sourcesKey("sources_key", 265, true, false, false, false, false, null),
    splitChannels("split_channels", 266, true, true, false, true, false, "false"),
    START_ON_BOOT("start_on_boot", 267, true, true, false, true, false, "false"),
    STARTUP_MODE("startup_mode", 268, true, false, false, false, false, "0"),
    startupChannel("startup_channel", 269, true, false, false, false, false, null),
    STATS("stats", 270, true, true, false, true, false, "false"),
    stereoMode("stereo_mode", 271, true, false, false, false, false, null),
    STREAM_FORMAT("stream_format", 272, true, false, false, false, false, null),
    STREAM_MODE_KEY("stream_mode_key", 273, true, false, false, false, false, null),
    streamTech("stream_tech", 274, true, false, false, false, false, null),
    /**
     * Shares "studio_mode_enabled" with studioModeEnabled, so a write through either is seen by
     * both.
     */
    STUDIO_MODE_ENABLED("studio_mode_enabled", 276, true, true, false, true, false, "false"),
    studioEnabled("studio_enabled", 277, true, true, false, true, false, "true"),
    studioModeEnabled("studio_mode_enabled", 278, true, true, false, true, false, "false"),
    SUBTITLES_DEFAULT("subtitles_default", 279, true, false, false, false, false, "0"),
    syncMinutes("sync_minutes", 280, true, false, false, false, false, "60"),
    SYSTEM_VOLUME("system_volume", 281, true, true, false, true, false, "false"),
    systemToggle("system_toggle", 282, true, true, false, true, false, "false"),
    systemUiMode("system_ui_mode", 283, true, true, false, true, false, "false"),
    TEXT_INPUT_RECENT("text_input_recent", 284, true, true, false, true, false, "true"),
    THEME("theme", 285, true, false, false, false, false, null),
    THEME_MODE_KEY("theme_mode_key", 286, true, false, false, false, false, null),
    timeShiftDisplayed("time_shift_displayed", 287, true, false, false, false, false, "0"),
    timeshiftEnabled("timeshift_enabled", 288, true, true, false, true, false, "true"),
    timeWarp("time_warp", 289, true, false, false, false, false, null),
    TOUCH_GUIDE("touch_guide", 290, true, true, false, true, false, "false"),
    trackCountSetting("track_count_setting", 291, true, false, false, false, false, "0"),
    transparencySetting("transparency_setting", 292, true, false, false, false, false, null),
    TRUST_ALL_CERTIFICATES("trust_all_certificates", 293, true, true, false, true, false, "false"),
    tvgMatchSetting("tvg_match_setting", 294, true, false, false, false, false, null),
    tvGuideEnabled("tv_guide_enabled", 295, true, true, false, true, false, "true"),
    twoClickPreviewSetting("two_click_preview_setting", 296, true, true, false, true, false, "false"),
    unlockMinutes("unlock_minutes", 297, true, false, false, false, false, "10"),
    USE_PLAYER_VOLUME("use_player_volume", 298, true, true, false, true, false, "false"),
    useAlwaysSetting("use_always_setting", 299, true, true, false, true, false, "false"),
    useDarkSubtitles("use_dark_subtitles", 300, true, true, false, true, false, "false"),
    useLocalSearchKey("use_local_search_key", 301, true, true, false, true, false, "false"),
    userExpLevel("user_exp_level", 302, true, false, false, false, false, "0"),
    verticalViewEnabled("vertical_view_enabled", 303, true, true, false, true, false, "false"),
    VIDEO_PREVIEW("video_preview", 304, true, true, false, true, false, "true"),
    videoScale("video_scale", 305, true, false, false, false, false, "0"),
    VOD_GROUPING("vod_grouping", 306, true, false, false, false, false, null),
    VOD_LEFT_COLUMN("vod_left_column", 307, true, true, false, true, false, "false"),
    vodEnabled("vod_enabled", 308, true, true, false, true, false, "true"),
    VR_CONTINUE_ENABLED("vr_continue_enabled", 309, true, true, false, true, false, "false"),
    VR_CONTINUE_POSITION("vr_continue_position", 310, true, false, false, false, false, "0"),
    waitForNetwork("wait_for_network", 311, true, false, false, false, false, null),
    WALLPAPER("wallpaper", 312, true, false, false, false, false, "0"),
    zoomSetting("zoom_setting", 313, true, true, false, true, false, "false");

    /** The editor over the settings' SharedPreferences; it keeps the values read so far. */
    public static final SettingsEditor options = new SettingsEditor();

    /** Defaults that replace the built-in ones, by key (a provider's build sets some at start). */
    public static final HashMap<String, String> defaultValues = new HashMap<>();

    /** The playback engines by codec key: the engine type (1 exo, 3 vlc, 5 system, 6 exo1, 4
     * external, 0 default) and the label's string resource (0 for the default entry). */
    public static final Map<String, Pair<Integer, Integer>> codecs = new LinkedHashMap<>();

    /** The engine type of the codec chosen in the settings (codecSetting, a key of codecs). */
    public static final ChosenCodec codecMode = new ChosenCodec();

    /** The same choice, where the player asks whether it is the external app (4). */
    public static final ChosenCodec streamType = codecMode;

    /** The same engines as codec key to label resource, for option lists. */
    public static final Map<String, Integer> optionLabels = new LinkedHashMap<>();

    /** Picture-in-picture sizes: percent of the screen as stored key, and its label. */
    public static final Map<String, String> PIP_SIZES = new LinkedHashMap<>();

    /** Picture-in-picture places: the stored key (read by PipController.updateLayout) and its label. */
    public static final Map<String, Integer> PIP_POSITIONS = new LinkedHashMap<>();

    /** The video scale modes 1 to 8 by number, with the key a choice is stored under. */
    public static final Map<Integer, String> scaleModes = new LinkedHashMap<>();

    /** The player's image effects by the id PlayerActivity.applyOverlayEffect takes ("" for none), with their labels. */
    public static final Map<String, Function0<String>> VIDEO_EFFECTS = new LinkedHashMap<>();

    static {
        // Index i of scaleKeys becomes mode i + 1, so "fit" is 1 and "shrink" is 8. Mode 0 is left
        // for scaleModeOf to return when nothing matches.
        String[] scaleKeys = {"fit", "fill", "zoom", "zoom_in", "16_9", "21_9", "18_9", "shrink"};
        for (int mode = 1; mode <= scaleKeys.length; mode++) {
            scaleModes.put(mode, scaleKeys[mode - 1]);
        }
        // The insertion order of this LinkedHashMap is the order iteration gives: default, exo,
        // exo1, vlc, system, external. The default entry's label 0 names no string resource.
        codecs.put("default", new Pair<>(0, 0));
        codecs.put("exo", new Pair<>(1, R.string.codecs_hardware));
        codecs.put("exo1", new Pair<>(6, R.string.hardware_codec_exo1));
        codecs.put("vlc", new Pair<>(3, R.string.play_switch_codec_vlc));
        codecs.put("system", new Pair<>(5, R.string.cfg_codec_system));
        codecs.put("external", new Pair<>(4, R.string.settings_codec_external));
        // Copies each codec's label resource (the Pair's second value) under the same key, in the
        // same order. The "default" key therefore maps to 0.
        for (Map.Entry<String, Pair<Integer, Integer>> e : codecs.entrySet()) {
            optionLabels.put(e.getKey(), e.getValue().getSecond());
        }
        // Each percent serves as both key and label text: 35 gives key "35" and label "35%".
        for (int percent : new int[]{20, 25, 30, 35, 40, 50}) {
            PIP_SIZES.put(String.valueOf(percent), percent + "%");
        }
        // Each key is a row letter (t, c, b) followed by a column letter (l, c, r), e.g. "bl" for
        // bottom left. There are eight places in all.
        PIP_POSITIONS.put("tl", R.string.pip_place_top_left);
        PIP_POSITIONS.put("tc", R.string.pip_place_top_center);
        PIP_POSITIONS.put("tr", R.string.pip_place_top_right);
        PIP_POSITIONS.put("cl", R.string.pip_place_center_left);
        PIP_POSITIONS.put("cr", R.string.pip_place_center_right);
        PIP_POSITIONS.put("bl", R.string.pip_place_bottom_left);
        PIP_POSITIONS.put("bc", R.string.pip_place_bottom_center);
        PIP_POSITIONS.put("br", R.string.pip_place_bottom_right);
        // effects and effectLabels are parallel arrays read by the same index i, so entry i of one
        // belongs with entry i of the other. The empty id is the "none" effect.
        String[] effects = {"", "grain", "scratch", "snow"};
        int[] effectLabels = {R.string.video_effect_none, R.string.video_effect_grain, R.string.video_effect_scratch, R.string.video_effect_snow};
        for (int i = 0; i < effects.length; i++) {
            // The label is copied into a final local so each lambda captures its own resource. The
            // string is resolved only when the lambda runs, through AppBase's instance, so it
            // follows the locale in force then and class initialization needs no Context.
            final int label = effectLabels[i];
            VIDEO_EFFECTS.put(effects[i], () -> AppBase.getInstance().getString(label));
        }
    }

    /**
     * The SharedPreferences key. Several constants may carry the same key, which is why put()
     * clears the cache by key rather than by constant.
     */
    public final String key;
    public final int id;
    public final boolean syncable;
    /**
     * Decides between putBoolean and putString in put(). getValue turns either stored type back
     * into text.
     */
    public final boolean booleanType;
    /**
     * Checked in SettingsEditor.read before the cache is touched.
     */
    public final boolean premium;
    public final boolean toggle;
    public final boolean hidden;
    /**
     * The built-in default as text, possibly null. getDefault consults defaultValues before this.
     */
    public final String defaultValue;

    /**
     * Only stores the arguments. The static tables are filled separately in the static block.
     */
    AppSettings2(String key, int id, boolean syncable, boolean booleanType, boolean premium, boolean toggle,
                 boolean hidden, String defaultValue) {
        this.key = key;
        this.id = id;
        this.syncable = syncable;
        this.booleanType = booleanType;
        this.premium = premium;
        this.toggle = toggle;
        this.hidden = hidden;
        this.defaultValue = defaultValue;
    }

    /**
     * The style resource a style setting stands for. BASE_STYLE is the app's own theme, which every
     * screen applies first so the attributes the code resolves are there before the chosen theme
     * and fonts force theirs over it.
     */
    public int value() {
        // Returns R.style.AppTheme for every constant, whichever setting it is called on.
        return R.style.AppTheme;
    }

    /** The scale mode stored under key, or 0 (the codec's default) for none or an unknown key. */
    public static int scaleModeOf(String key) {
        // A linear scan over the eight modes, comparing with equals on the stored key. A null key
        // matches nothing: "zoom" gives 3, while "stretch" or null gives 0.
        for (Map.Entry<Integer, String> mode : scaleModes.entrySet()) {
            if (mode.getValue().equals(key)) {
                return mode.getKey();
            }
        }
        return 0;
    }

    /** The default as stored text: a replacement from defaultValues first, else the built-in one. */
    public String getDefault() {
        // Looked up on every call, so a replacement put into defaultValues later applies to the
        // next read that finds nothing stored. This holds even when that read's null is already
        // cached.
        String replaced = defaultValues.get(key);
        return replaced != null ? replaced : defaultValue;
    }

    /** Stores a value through options (null removes it), in the background. */
    public void set(Object value) {
        // Passes now as false, so the write goes through apply: the in-memory preferences change
        // at once and the disk write follows in the background.
        options.set(this, value, false);
    }

    /** The stored value as text, or null when nothing is stored under the key. */
    public String getValue() {
        // getAll returns the stored object whatever its type, so a boolean stored with putBoolean
        // comes back as "true" or "false". This read bypasses the editor's cache and always
        // reflects the preferences as they are now.
        Object stored = options.getPreferences().getAll().get(key);
        return stored != null ? stored.toString() : null;
    }

    /**
     * The value in effect as text: the stored one, else the default. A premium setting reads as
     * its default without premium. fresh reads the preferences again instead of the value kept
     * from the last read.
     */
    public String getString(boolean fresh) {
        // The cache, the premium rule and the default fallback all live in SettingsEditor.read.
        return options.read(this, fresh);
    }

    public boolean getBoolean(boolean fresh) {
        // Trims, then parses case-insensitively. " TRUE " gives true, while "1", "yes" or null
        // (nothing stored and no default) give false.
        String value = getString(fresh);
        return value != null && Boolean.parseBoolean(value.trim());
    }

    public int getInt(boolean fresh) {
        // The narrowing cast keeps the low 32 bits, so a stored "4294967297" reads as 1.
        return (int) getLong(fresh);
    }

    /** The player action stored under this setting by its key, or null when none is. */
    public ChannelItem getAction() {
        // Compares the stored text with each ChannelItem's key in declaration order, and the first
        // match wins. item.key.equals(null) is false, so an unset value returns null.
        String value = getString(false);
        for (ChannelItem item : ChannelItem.values()) {
            if (item.key.equals(value)) {
                return item;
            }
        }
        return null;
    }

    /** A value that is not a number reads as the default, and as 0 when that is none either. */
    public long getLong(boolean fresh) {
        try {
            // Null text throws NullPointerException on trim, and non-numeric text throws
            // NumberFormatException. Both are RuntimeExceptions caught here. For example, stored
            // "abc" with default "10" gives 10.
            return Long.parseLong(getString(fresh).trim());
        } catch (RuntimeException e) {
            try {
                // A default that is also null or non-numeric ends in 0, e.g. stored "x" with no
                // default.
                return Long.parseLong(getDefault().trim());
            } catch (RuntimeException e2) {
                return 0L;
            }
        }
    }

    public double getDouble(boolean fresh) {
        try {
            // Same fallback chain as getLong: " 1.5" gives 1.5, "" falls to the default, and a
            // null or bad default gives 0.0.
            return Double.parseDouble(getString(fresh).trim());
        } catch (RuntimeException e) {
            try {
                return Double.parseDouble(getDefault().trim());
            } catch (RuntimeException e2) {
                return 0.0;
            }
        }
    }

    /** The engine type that codecSetting names through codecs; 0 (the default) for none. */
    public static final class ChosenCodec {
        public int getValue() {
            // Reads codecSetting through the editor's cache. Its default is null and codecs has no
            // null key, so an unset or unknown choice yields 0. For example, a stored "vlc" gives
            // 3 and "external" gives 4.
            Pair<Integer, Integer> codec = codecs.get(codecSetting.getString(false));
            return codec != null ? codec.getFirst() : 0;
        }

        public int getInt() {
            // Same result as getValue; both read the setting again on each call.
            return getValue();
        }
    }

    /** Reads and writes the settings in the app's default SharedPreferences. */
    public static final class SettingsEditor {
        /** Stored values already read, by setting (null for nothing stored). */
        private final HashMap<AppSettings2, String> values = new HashMap<>();

        /**
         * Opens the store named by the package name plus "_preferences", the name Android gives
         * the default preferences, so values written there elsewhere are read here too. Android
         * returns one shared instance per name within a process.
         */
        public SharedPreferences getPreferences() {
            Context context = AppBase.getInstance();
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        public SharedPreferences.Editor edit() {
            // Each call opens a new Editor. set and putAll put all their changes into one editor
            // before finishing it.
            return getPreferences().edit();
        }

        /** The themes picked for the random choices so far, by tone. */
        private final HashMap<Integer, ThemeEntry> randomThemes = new HashMap<>();

        /**
         * The theme of a random choice: one picked at random among the themes of the tone (-1 dark,
         * 0 middle, 1 light; Integer.MIN_VALUE any). The pick is kept, so every screen shows the
         * same one, until fresh asks for a new one.
         */
        public ThemeEntry createEntry(int tone, boolean fresh) {
            // Locks the map so that concurrent callers for the same tone get one shared pick
            // rather than racing to store two different ones.
            synchronized (randomThemes) {
                ThemeEntry picked = randomThemes.get(tone);
                if (fresh || picked == null) {
                    List<ThemeEntry> candidates = new ArrayList<>();
                    for (ThemeEntry entry : ThemeEntry.entries.getValue()) {
                        // Integer.MIN_VALUE takes every theme; any other tone keeps only the
                        // themes with that exact tone value.
                        if (tone == Integer.MIN_VALUE || entry.tone == tone) {
                            candidates.add(entry);
                        }
                    }
                    // With no candidate, ThemeEntry.DEFAULT is picked and kept like any other pick
                    // until a fresh call. With three matching themes, nextInt(3) chooses index 0,
                    // 1 or 2.
                    picked = candidates.isEmpty() ? ThemeEntry.DEFAULT : candidates.get(new Random().nextInt(candidates.size()));
                    randomThemes.put(tone, picked);
                }
                return picked;
            }
        }

        /** Forgets the values read so far, after the preferences were written behind the editor. */
        public void clear() {
            // Without this, read would keep returning text cached before the preferences were
            // changed outside put, until a fresh read of each setting.
            synchronized (values) {
                values.clear();
            }
        }

        String read(AppSettings2 setting, boolean fresh) {
            // This check comes before the cache, so the default is returned without caching
            // anything and the stored value is left untouched.
            if (setting.premium && !AppBase.getInstance().isPremium()) {
                return setting.getDefault();
            }
            String stored;
            synchronized (values) {
                // Uses containsKey rather than a null check because "nothing stored" is cached as
                // null. An unset setting is therefore not read from the preferences again on every
                // call, and fresh forces a new read.
                if (fresh || !values.containsKey(setting)) {
                    values.put(setting, setting.getValue());
                }
                stored = values.get(setting);
            }
            // A null here means nothing is stored, so getDefault fills in, replacement first.
            return stored != null ? stored : setting.getDefault();
        }

        /**
         * Stores a value (null removes it): a boolean setting as a boolean, any other as its text.
         * now writes at once (commit) instead of in the background (apply).
         */
        public void set(AppSettings2 setting, Object value, boolean now) {
            // Builds the change with put, then commits or applies it with finish on the same
            // editor.
            SharedPreferences.Editor editor = edit();
            put(editor, setting, value);
            finish(editor, now);
        }

        /** Stores several values in one write. */
        public void putAll(Map<AppSettings2, ?> settings, boolean now) {
            // All entries go into one editor and one apply or commit, so readers of the
            // preferences see the changes together. An empty map still runs finish with no
            // changes.
            SharedPreferences.Editor editor = edit();
            for (Map.Entry<AppSettings2, ?> entry : settings.entrySet()) {
                put(editor, entry.getKey(), entry.getValue());
            }
            finish(editor, now);
        }

        private void put(SharedPreferences.Editor editor, AppSettings2 setting, Object value) {
            // null removes the key whatever the setting's type, so the next read gives the
            // default.
            if (value == null) {
                editor.remove(setting.key);
            } else if (setting.booleanType) {
                // A Boolean is stored as is. Anything else is parsed from its text, where only
                // "true" in any case gives true: "yes" or 1 store false.
                editor.putBoolean(setting.key, value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString()));
            } else {
                // Non-boolean settings store toString(), so the Integer 42 becomes "42" and reads
                // back through getLong as 42.
                editor.putString(setting.key, value.toString());
            }
            // Drops the cached text of every constant with this key, not just this one, since keys
            // such as "pip_enabled" are shared. apply and commit both update the in-memory
            // preferences, so the next read of any of those constants sees the new value.
            synchronized (values) {
                for (AppSettings2 same : AppSettings2.values()) {
                    if (same.key.equals(setting.key)) {
                        values.remove(same);
                    }
                }
            }
        }

        private void finish(SharedPreferences.Editor editor, boolean now) {
            if (now) {
                // commit writes synchronously on the calling thread before returning.
                editor.commit();
            } else {
                // apply returns at once and leaves the disk write to the background.
                editor.apply();
            }
        }

        /** Adult content is on unless HIDE_ADULT is set. */
        public boolean isEnabled() {
            // Reads HIDE_ADULT through the cache, so a write through put is seen at once.
            return !HIDE_ADULT.getBoolean(false);
        }

        /**
         * Adult and restricted content may be shown: adult content is on and child mode is off.
         * The child-mode flag is read once into LocaleHelper.cachedRtl, the cache every reader of
         * it shares.
         */
        public boolean isAdultAllowed() {
            // When adult content is off, this returns before the child-mode cache is consulted or
            // filled.
            if (!isEnabled()) {
                return false;
            }
            // Once cachedRtl holds a value, childModeEnabled is no longer read here. A later
            // change to it is seen only after cachedRtl is set back to null.
            Boolean childMode = LocaleHelper.cachedRtl;
            if (childMode == null) {
                childMode = childModeEnabled.getBoolean(false);
                LocaleHelper.cachedRtl = childMode;
            }
            return !childMode;
        }
    }
}
