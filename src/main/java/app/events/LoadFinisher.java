package app.events;

import app.common.AppGlobals;

/**
 * Ends a channel load: the time of the first load is kept under "100". Channels first seen after
 * it count as new (ChannelSyncTask), and the "new" category shows from a day after it
 * (ChannelGuide.updateHasVisible), so a fresh install marks nothing as new.
 */
public final class LoadFinisher {
    public static final LoadFinisher INSTANCE = new LoadFinisher();

    private LoadFinisher() {
    }

    public final void onLoaded() {
        if (ChannelRepository.settings.readSetting("100", null) == null) {
            ChannelRepository.settings.writeSetting("100", System.currentTimeMillis() + AppGlobals.timeOffset);
        }
    }
}
