/*
 * Decides whether the recording section is shown. It ignores the menu state passed in and returns
 * the MenuDefaults.recordingEnabled flag as a Boolean, so changing that flag changes what the menu
 * lists.
 */
package app.settings;

import app.settings.SettingsMenu.MenuDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Visibility of RecordingSettings: MenuDefaults.recordingEnabled, read on every call. */
public final class RecordingEnabledGetter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final RecordingEnabledGetter INSTANCE = new RecordingEnabledGetter();

    public RecordingEnabledGetter() {
        super(1);
    }

    @Override
    public final Boolean invoke(GuideState settingsState) {
        return Boolean.valueOf(MenuDefaults.recordingEnabled);
    }
}
