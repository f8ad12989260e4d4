package app.settings;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * How the guide lists categories (ChannelGuide): one category with every channel, and leaving out
 * categories without available channels.
 */
public final class ListsSectionExtraItem extends SettingsItem {
    public ListsSectionExtraItem() {
        super(false, new ResourceLabel(R.string.cfg_categories_options), null, null, new IconProvider(IconValue.FOLDER_MULTIPLE), null, null, null, null, null,
                null, AlwaysTrue.INSTANCE, Arrays.asList(
                SettingsMenu.entry(R.string.cfg_single_category_mode, AppSettings2.SINGLE_CATEGORY_MODE, null),
                SettingsMenu.entry(R.string.cfg_hide_unavailable, AppSettings2.HIDE_UNAVAILABLE, null)),
                null, null, false, null, null, false, false, false, true);
    }
}
