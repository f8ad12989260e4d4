package app.input;

import app.core.DeviceUtils;

/**
 * Feedback for the digits typed on the home screen: each key shows what has been typed so far.
 */
public final class ChannelNumberInput {
    public static final ChannelNumberInput INSTANCE = new ChannelNumberInput();

    private ChannelNumberInput() {
    }

    /** Shows the typed digits briefly over the current screen. */
    public static void showNumber(String typed) {
        DeviceUtils.INSTANCE.showToast(null, typed, null);
    }
}
