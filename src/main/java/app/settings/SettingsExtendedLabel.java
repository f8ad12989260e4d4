/*
 * Label callback returning the settings_extended string resource, used as the title of the
 * extended settings group.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class SettingsExtendedLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final SettingsExtendedLabel INSTANCE = new SettingsExtendedLabel();

    public SettingsExtendedLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Looked up each time through AppBase; the state is not read.
        return AppBase.getInstance().getString(R.string.settings_extended);
    }
}
