package data;

import app.launch.AnalyticsLog;

/** Change events of the settings: a setting flipped in the settings menu is logged by its id. */
public final class SettingsEvents {
    private SettingsEvents() {
    }

    public static void onChanged(int settingId) {
        AnalyticsLog.logEvent("setting_changed", settingId);
    }
}
