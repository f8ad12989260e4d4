/*
 * Supplies the fixed identity and build values that AppBase asks of this app, and wires shared
 * singletons once at startup. Most string values come from StringDecoder with fixed keys, while
 * build time and version code are literals. setupDatabase points the static Registry.backend at
 * the default Backend and gives HomeFragment a status-view callback if it has none. setupServices
 * adds an EventHandler to EventLogger's static sink collection.
 */
package studio.daldefen.ottnavigator;

import ad.Backend;

import b0.StringUtils;

import app.player.AppBase;
import app.player.HomeFragment;
import app.player.OverlayGravityUpdater;
import app.player.ProviderSettings;

import app.logging.EventLogger;

import fe.EventHandler;

import java.util.Objects;

import strings.StringDecoder;

import zc.Registry;

public final class App extends AppBase {
    @Override
    public String getAppId() {
        return StringDecoder.decode(-3003307716947800380L);
    }

    @Override
    public String getPackageKey() {
        return StringDecoder.decode(-3003307785667277116L);
    }

    @Override
    public int[] getSupportedCodes() {
        int[] iArr = StringUtils.supportedCodes;
        StringDecoder.decode(-3003307918811263292L);
        return iArr;
    }

    @Override
    public Class<?> getMainActivityClass() {
        return App.class;
    }

    @Override
    public String getChannel() {
        return StringDecoder.decode(-3003307957465968956L);
    }

    @Override
    public String getUpdateUrl() {
        return StringDecoder.decode(-3003307841501851964L);
    }

    @Override
    public String getFlavor() {
        return StringDecoder.decode(-3003307893041459516L);
    }

    @Override
    public boolean isDebugBuild() {
        return true;
    }

    @Override
    public boolean hasLicense() {
        return true;
    }

    @Override
    public void setupDatabase() {
        Registry registry = Registry.INSTANCE;
        Backend backend = Backend.DEFAULT;
        Objects.requireNonNull(registry);
        // Registry.backend is static, so this replaces any backend set earlier, for the whole
        // process.
        Registry.backend = backend;
        com.facebook.imageutils.c_2.f = false;
        new ProviderSettings();
        HomeFragment homeFragment = HomeFragment.instance;
        // The callback is set only when none is present, so one assigned earlier is kept and later
        // calls do not replace it.
        if (HomeFragment.onStatusViewReady == null) {
            HomeFragment.onStatusViewReady = new OverlayGravityUpdater(true, false);
        }
    }

    @Override
    public void setupServices() {
        EventLogger eventLogger = EventLogger.INSTANCE;
        EventHandler eventHandler = new EventHandler(null, 1);
        // Each call adds a newly built EventHandler to the static EventLogger.sinks.
        EventLogger.sinks.add(eventHandler);
    }

    @Override
    public long getBuildTime() {
        return 1675008144481L;
    }

    @Override
    public int getVersionCode() {
        return 103;
    }
}
