package app.events;

import app.common.AppGlobals;

/** Loads the catalogue of every playlist and extra source into the browser's tree. */
public final class PeriodicLoadTask implements Runnable {
    public final ChannelBrowser browser;

    public PeriodicLoadTask(ChannelBrowser browser) {
        this.browser = browser;
    }

    @Override
    public final void run() {
        browser.lastLoadTime = System.currentTimeMillis() + AppGlobals.timeOffset;
        browser.loadChannels(false);
    }
}
