package app.events;

import app.common.AppGlobals;

/**
 * Ends a channel load: its time is stored under "100", which the next load reads as the last
 * fetch time (channels first seen after it count as new).
 */
public final class LoadFinisher {
    public static final LoadFinisher INSTANCE = new LoadFinisher();

    private LoadFinisher() {
    }

    public final void onLoaded() {
        ChannelRepository.settings.writeSetting("100", System.currentTimeMillis() + AppGlobals.timeOffset);
    }
}
