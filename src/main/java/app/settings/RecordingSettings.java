package app.settings;

import java.util.Arrays;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The time shift and archive section, shown while MenuDefaults.recordingEnabled: pausing live
 * channels and the step of a seek.
 */
public final class RecordingSettings extends SettingsItem {
    public RecordingSettings() {
        super(false, new ResourceLabel(R.string.cfg_section_recording), null, null, new IconProvider(IconValue.HISTORY), null, null, null, null, null,
                null, RecordingEnabledGetter.INSTANCE, Arrays.asList(
                SettingsMenu.entry(R.string.cfg_timeshift_enabled, AppSettings2.timeshiftEnabled, null),
                SettingsMenu.entry(R.string.cfg_seek_step, AppSettings2.SEEK_STEP_SECONDS, SecondsOptions.INSTANCE)),
                null, null, false, null, null, false, false, false, true);
    }
}
