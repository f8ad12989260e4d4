package app.core;

import android.content.res.Configuration;

import app.player.AppBase;

/**
 * The kind of keys the device has, read once from its configuration: a numeric keypad (Number), a
 * full keyboard (Qwerty) or none (None). NetworkHelper lets a numeric keypad use the scheduled
 * features without further checks.
 */
public final class OutputActivity {
    public enum Kind { None, Qwerty, Number }

    public static final Kind kind = read();

    private OutputActivity() {
    }

    private static Kind read() {
        int keyboard = AppBase.getInstance().getResources().getConfiguration().keyboard;
        return keyboard == Configuration.KEYBOARD_12KEY ? Kind.Number
                : keyboard == Configuration.KEYBOARD_QWERTY ? Kind.Qwerty : Kind.None;
    }
}
