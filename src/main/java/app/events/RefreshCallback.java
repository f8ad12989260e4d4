package app.events;

import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.util.RandomUtils;

/**
 * The repeating check of a service. For the programme loader (kind 0) it starts a guide load,
 * which itself skips when no update is due. For the catalogue browser (kind 1) it reloads the
 * catalogue once the last load is older than the cache lifetime.
 */
public final class RefreshCallback implements Runnable {
    public final BaseService service;
    public final int kind;

    public RefreshCallback(BaseService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ((EventLoader) service).startLoad(false);
        } else {
            ChannelBrowser browser = (ChannelBrowser) service;
            long due = browser.lastLoadTime + RandomUtils.hours(Integer.valueOf(AppSettings2.CACHE_TTL.getInt(false)));
            if (browser.lastLoadTime != 0L && due < System.currentTimeMillis() + AppGlobals.timeOffset) {
                new PeriodicLoadTask(browser).run();
            }
        }
    }
}
