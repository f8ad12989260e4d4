/*
 * Defines the general section as a SettingsItem with a resource label, a settings icon and three
 * entries, each tying a label resource to a stored setting.
 */
package app.settings;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The general section: leaving the app with the back key and text input.
 */
public final class GeneralSettings extends SettingsItem {
    public GeneralSettings() {
        // Every entry passes null as its options provider, unlike the count entries elsewhere that
        // pass CountOptions.
        super(false, new ResourceLabel(R.string.cfg_section_general), null, null, new IconProvider(IconValue.SETTINGS), null, null, null, null, null,
                null, AlwaysTrue.INSTANCE, Arrays.asList(
                SettingsMenu.entry(R.string.cfg_double_back_exit, AppSettings2.DOUBLE_BACK_EXIT, null),
                SettingsMenu.entry(R.string.cfg_block_back_exit, AppSettings2.blockBackExit, null),
                SettingsMenu.entry(R.string.cfg_text_input_recent, AppSettings2.TEXT_INPUT_RECENT, null)),
                null, null, false, null, null, false, false, false, true);
    }
}
