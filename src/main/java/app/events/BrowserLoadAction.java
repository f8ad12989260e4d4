/*
 * Wraps a browser and a catalogue as a no-argument Kotlin function; invoking it passes both to
 * ChannelBrowser.loadChannel and returns Unit.
 */
package app.events;

import app.vod.parse.VodCatalog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Loads one catalogue into the browser's tree, as a load of its own. */
public final class BrowserLoadAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChannelBrowser browser;
    public final VodCatalog source;

    public BrowserLoadAction(ChannelBrowser browser, VodCatalog source) {
        super(0);
        this.browser = browser;
        this.source = source;
    }

    @Override
    public Unit invoke() {
        // A new LoadProgress is built on each invocation, so every run starts its own progress.
        ChannelBrowser.loadChannel(browser, source, new ChannelBrowser.LoadProgress(null, 1, 0, 5));
        return Unit.INSTANCE;
    }
}
