/*
 * Declares the programme description section: two entries without an options provider, then two
 * count entries that use CountOptions.
 */
package app.settings;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The programme description (ShowDescriptionView): its text, the poster, and how many shows before
 * and after the current one it lists.
 */
public final class ListsSectionItem extends SettingsItem {
    public ListsSectionItem() {
        // The count entries share CountOptions.INSTANCE, so both offer the same 0 to 10 choices.
        // Arrays.asList keeps the text entry first and the counts last.
        super(false, new ResourceLabel(R.string.cfg_desc_options), null, null, new IconProvider(IconValue.INFORMATION_OUTLINE), null, null, null, null, null,
                null, AlwaysTrue.INSTANCE, Arrays.asList(
                SettingsMenu.entry(R.string.cfg_show_text_info, AppSettings2.SHOW_TEXT_INFO, null),
                SettingsMenu.entry(R.string.cfg_hide_posters, AppSettings2.HIDE_POSTERS, null),
                SettingsMenu.entry(R.string.cfg_max_prev_shows, AppSettings2.MAX_PREV_SHOWS, CountOptions.INSTANCE),
                SettingsMenu.entry(R.string.cfg_max_next_shows, AppSettings2.MAX_NEXT_SHOWS, CountOptions.INSTANCE)),
                null, null, false, null, null, false, false, false, true);
    }
}
