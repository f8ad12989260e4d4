/*
 * Declares the playlist section as a SettingsItem with a list icon and six entries. They cover the
 * channel cache, grouping of qualities, hiding SD and timeshift channels, and filtering and
 * trimming channel names.
 */
package app.settings;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The playlist section: how loaded playlists are turned into the channel list (ChannelLoader
 * reads these settings at each load).
 */
public final class PlaylistSettings extends SettingsItem {
    public PlaylistSettings() {
        // Each entry binds a label resource to a stored setting with null options. The
        // Arrays.asList order fixes their order in the list handed to the section.
        super(false, new ResourceLabel(R.string.cfg_section_playlist), null, null, new IconProvider(IconValue.FORMAT_LIST_BULLETED), null, null, null, null, null,
                null, AlwaysTrue.INSTANCE, Arrays.asList(
                SettingsMenu.entry(R.string.cfg_channel_cache, AppSettings2.channelCache, null),
                SettingsMenu.entry(R.string.cfg_group_qualities, AppSettings2.groupQualities, null),
                SettingsMenu.entry(R.string.cfg_hide_sd_channels, AppSettings2.hideSdChannels, null),
                SettingsMenu.entry(R.string.cfg_hide_timeshift_channels, AppSettings2.hideTimeshiftChannels, null),
                SettingsMenu.entry(R.string.cfg_name_filter, AppSettings2.nameFilter, null),
                SettingsMenu.entry(R.string.cfg_name_trim_words, AppSettings2.nameTrimWords, null)),
                null, null, false, null, null, false, false, false, true);
    }
}
