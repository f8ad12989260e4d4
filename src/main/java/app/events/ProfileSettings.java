package app.events;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.player.menu.TextInputDialog;
import app.profiles.ProfileEntry;
import app.settings.AppSettings;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import strings.StringDecoder;
import wl.ukrainske.tv.R;

/**
 * User profiles: the main profile (id 0) and the ones the user adds, the profile in use, and which
 * playlists each profile may load (a playlist's access attribute, set in its settings sheet, holds
 * "all" or one profile id). Switching the profile reloads the channels.
 */
public final class ProfileSettings {
    public static final ProfileSettings INSTANCE = new ProfileSettings();
    /** The access attribute of a playlist and its value for every profile (ProviderSettingsScreen). */
    private static final String ACCESS_KEY = StringDecoder.decode(-3003286396730143036L);
    private static final String ACCESS_ALL = StringDecoder.decode(-3003286413910012220L);

    /** Every profile, the main one first. */
    public static final List<ProfileEntry> profiles = new ArrayList<>();
    public static ProfileEntry current;
    /** Profiles are in use: there is more than the main one. */
    public static boolean enabled;
    /** The main profile is in use; only it manages the profiles. */
    public static boolean defaultProfile;

    static {
        load();
    }

    private ProfileSettings() {
    }

    private static void load() {
        profiles.clear();
        String stored = AppSettings.profiles.get();
        if (stored != null) {
            for (String line : stored.split("\n")) {
                ProfileEntry entry = ProfileEntry.parse(line);
                if (entry != null && entry.id != 0) {
                    profiles.add(entry);
                }
            }
        }
        profiles.add(0, new ProfileEntry(0, AppBase.getInstance().getString(R.string.by_default), false));
        int currentId = AppSettings.currentProfile.get();
        current = profiles.get(0);
        for (ProfileEntry entry : profiles) {
            if (entry.id == currentId) {
                current = entry;
            }
        }
        update();
    }

    /** Reads the profiles and the one in use again, as after a restore of the settings. */
    public void reload() {
        load();
    }

    private static void update() {
        enabled = profiles.size() > 1;
        defaultProfile = current.id == 0;
    }

    private static void save() {
        StringBuilder text = new StringBuilder();
        for (ProfileEntry entry : profiles) {
            if (entry.id != 0) {
                text.append(entry).append('\n');
            }
        }
        AppSettings.profiles.set(text.length() == 0 ? null : text.toString());
        update();
    }

    public IconValue getIcon(ProfileEntry profile) {
        return profile.id == 0 ? IconValue.ACCOUNT_KEY : IconValue.ACCOUNT_BOX;
    }

    /** Whether the profile in use may load the playlist. */
    public boolean isAllowed(PlaylistRepository.Playlist playlist) {
        String access = AppUtils.trimToNull(playlist.attrs.get(ACCESS_KEY));
        return !enabled || access == null || access.equals(ACCESS_ALL) || access.equals(String.valueOf(current.id));
    }

    /**
     * The profile chooser: picking a profile applies it, the last row adds one. onDismiss runs when
     * the chooser closes, after a pick too.
     */
    public void apply(final Activity activity, final Function0<Unit> onDismiss) {
        ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.user_profiles), onDismiss, false, 4);
        for (final ProfileEntry profile : profiles) {
            ActionSheet.addItem(sheet, profile.name, 0, null, 0, null, false, false, null, getIcon(profile), null, null,
                    profile == current, false, null, null, null, null, null, () -> {
                        applyProfile(profile, activity, onDismiss);
                        return Unit.INSTANCE;
                    }, 0);
        }
        ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.add_new_item), 0, null, 0, null, false, false, null,
                IconValue.PLUS, null, null, null, false, null, null, null, null, null, () -> {
                    new TextInputDialog(AppBase.getInstance().getString(R.string.user_profiles), false, false, 6)
                            .show(activity, onDismiss, name -> {
                                addProfile(name);
                                apply(activity, onDismiss);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                }, 0);
        sheet.show(activity);
    }

    /** Adds a profile with the next free id; a blank name adds nothing. */
    public void addProfile(String name) {
        String trimmed = AppUtils.trimToNull(name);
        if (trimmed == null) {
            return;
        }
        int id = 0;
        for (ProfileEntry entry : profiles) {
            id = Math.max(id, entry.id);
        }
        profiles.add(new ProfileEntry(id + 1, trimmed, false));
        save();
    }

    /** Makes the profile the one in use and reloads the channels it may see; then onApplied runs. */
    public void applyProfile(ProfileEntry profile, Activity activity, Function0<Unit> onApplied) {
        current = profile;
        AppSettings.currentProfile.set(profile.id);
        update();
        ChannelRepository.browser.loadChannels(true);
        if (onApplied != null) {
            onApplied.invoke();
        }
    }

    /** applyProfile with Kotlin's default mask: bit 2 drops activity, bit 4 drops onApplied. */
    public static void applyProfile(ProfileSettings settings, ProfileEntry profile, Activity activity, Function0<Unit> onApplied, int mask) {
        settings.applyProfile(profile, (mask & 2) != 0 ? null : activity, (mask & 4) != 0 ? null : onApplied);
    }
}
