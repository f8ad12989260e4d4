package app.settings;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/**
 * The player's actions that keys can be bound to. PlayerKeyHandler.runAction and the dialogs'
 * acceptsType tell them apart by ordinal, so the order of the constants is fixed.
 */
public enum ChannelItem {
    NONE,
    CHANNELS,
    FAVORITES,
    RECENT,
    ALL_CHANNELS,
    CATEGORIES,
    ASPECT_RATIO,
    SYSTEM_PIP,
    PIP_WINDOW,
    STUDIO_MODE(true, false),
    PIP_DETAILS,
    PIP_SWAP,
    PROPERTIES,
    VIDEO_TRACKS,
    AUDIO_TRACKS,
    SUBTITLE_TRACKS,
    CODEC,
    CHANNEL_MENU,
    PROGRAMME_MENU,
    SEEK_DIALOG,
    SEEK_BACK(false, true),
    SEEK_FORWARD(false, true),
    VOLUME_DOWN(false, true),
    VOLUME_UP(false, true),
    VOLUME_BAR,
    MUTE,
    GUIDE,
    ARCHIVE_FROM_START,
    REWIND_MINUTE(false, true),
    FORWARD_MINUTE(false, true),
    MENU,
    PREVIOUS_CHANNEL,
    NEXT_CHANNEL,
    CLEAR_SELECTION,
    RELOAD,
    VOICE_SEARCH,
    DEFAULT_ACTION,
    BRIGHTNESS_BAR,
    SEARCH,
    QUICK_SETTINGS,
    UNLOCK,
    OTHER_CATEGORY,
    FAVORITE_TOGGLE,
    BRIGHTNESS,
    STREAM_INFO,
    EXIT,
    PROVIDER,
    PROGRAMME_INFO,
    SELECT_SOURCE,
    DISPLAY_MODE(true, false),
    EDIT_CHANNEL,
    CHANNEL_PICKER,
    PROGRAMME_PICKER,
    VIDEO_EFFECT,
    MAIN_MENU,
    NUMBER_ENTRY;

    /** The name a key binding is stored under. */
    public final String key;
    /** The action's label in the key binding lists. */
    public final Function0<String> valueProvider;
    /** Handed to PlayerActivity.afterAction once the action has run. */
    public final int code;
    public final boolean requiresPremium;
    /**
     * Set for actions that run on key-down and again on every auto-repeat, such as volume and
     * seeking; the others run once, on release.
     */
    public final Function0<Boolean> enabledCheck;

    ChannelItem() {
        this(false, false);
    }

    ChannelItem(boolean requiresPremium, boolean repeats) {
        this.key = name().toLowerCase(Locale.ROOT);
        final String label = name().replace('_', ' ').toLowerCase(Locale.ROOT);
        this.valueProvider = new Function0<String>() {
            @Override
            public String invoke() {
                return label;
            }
        };
        this.code = ordinal();
        this.requiresPremium = requiresPremium;
        this.enabledCheck = repeats ? new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return Boolean.TRUE;
            }
        } : null;
    }
}
