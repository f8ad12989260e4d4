/*
 * Startup routine for AppBase, run in order. It sets the analytics user and UrlBuilder.installId
 * from the device id and, when the user setting asks for it, installs an accept-all TLS setup. It
 * then sets one system property and one security property, schedules AppStartup on the
 * ChannelRepository and starts the session manager if present. When Chromecast is enabled and
 * neither the runtime flag nor a restricted device blocks it, it posts CacheInitTask on the main
 * handler. Last, within the window after the stored install time, it schedules a
 * ListenerNotifyTask for each registered listener. The TLS and property steps log their exceptions
 * and let startup continue.
 */
package app.player;

import app.core.DeviceUtils;

import app.common.AppGlobals;
import app.events.ChannelRepository;
import app.events.EventDispatcher;
import app.events.ListenerNotifyTask;
import app.launch.CacheInitTask;
import app.logging.EventLogger;
import app.net.UrlBuilder;
import session.PlaybackState;
import app.settings.AppSettings2;
import app.settings.AppSettings;
import util.AcceptAllHostnameVerifier;
import app.util.RandomUtils;
import app.flags.RuntimeFlags;
import util.DeviceInfo;
import util.TrustAllManager;
import util.WordGenerator;

import java.security.SecureRandom;
import java.security.Security;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public final class InitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AppBase app;

    public InitAction(AppBase app2) {
        super(0);
        this.app = app2;
    }

    @Override
    public Object invoke() {
        String deviceId = DeviceInfo.getId();
        WordGenerator wordGenerator = WordGenerator.INSTANCE;
        strings.StringDecoder.decode(-3003059128535675196L);
        EventLogger.setUser(wordGenerator.humanize(deviceId));
        // Masking with 0xffffffffL reads the signed hash as unsigned, so the base-36 text never
        // carries a minus sign. A hash of -1 becomes 4294967295, written as "1z141z3".
        long idHash = deviceId.hashCode() & 0xffffffffL;
        kotlin.text.CharsKt.checkRadix(36);
        UrlBuilder.installId = Long.toString(idHash, 36);
        // Accepting every certificate is an explicit user setting
        if (AppSettings2.TRUST_ALL_CERTIFICATES.getBoolean(false)) {
            try {
                TrustAllManager trustManager = new TrustAllManager();
                HttpsURLConnection.setDefaultHostnameVerifier(AcceptAllHostnameVerifier.INSTANCE);
                // SSLContext.getInstance throws rather than returning null for an unsupported
                // protocol, so a failure here jumps to the catch and skips the second context.
                // When both succeed, the second socket factory replaces the first as the default.
                SSLContext instance = SSLContext.getInstance(strings.StringDecoder.decode(-3003292066086973756L));
                if (instance != null) {
                    instance.init(null, new TrustAllManager[]{trustManager}, new SecureRandom());
                    HttpsURLConnection.setDefaultSSLSocketFactory(instance.getSocketFactory());
                }
                SSLContext instance2 = SSLContext.getInstance(strings.StringDecoder.decode(-3003292083266842940L));
                if (instance2 != null) {
                    instance2.init(null, new TrustAllManager[]{trustManager}, new SecureRandom());
                    HttpsURLConnection.setDefaultSSLSocketFactory(instance2.getSocketFactory());
                }
            } catch (Exception e2) {
                AppGlobals.INSTANCE.logError(e2, null);
            }
        }
        try {
            System.setProperty(strings.StringDecoder.decode(-3003292100446712124L), strings.StringDecoder.decode(-3003292207820894524L));
            Security.setProperty(strings.StringDecoder.decode(-3003292233590698300L), strings.StringDecoder.decode(-3003292379619586364L));
        } catch (Exception e3) {
            AppGlobals.INSTANCE.logError(e3, null);
        }
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        channelRepository.schedule(10, new AppStartup(this.app));
        PlaybackState sessionManager = this.app.sessionManager;
        if (sessionManager != null) {
            sessionManager.start();
        }
        AppBase app2 = this.app;
        if (AppSettings2.CHROMECAST_ENABLED.getBoolean(false) && !RuntimeFlags.castInitDisabled && !DeviceUtils.INSTANCE.isRestricted()) {
            // The delay of -1 is not positive, so CacheInitTask is posted at once.
            long longValue = Integer.valueOf(-1).longValue();
            CacheInitTask task = new CacheInitTask(null, null, null, app2);
            if (longValue <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, longValue);
            }
        }
        int lastUpdate = AppSettings.installTime.get();
        // The window ends RandomUtils.seconds(10) past RandomUtils.seconds(installTime). It is
        // compared with the clock corrected by AppGlobals.timeOffset, as elsewhere in this
        // startup.
        long lastUpdateMs = RandomUtils.seconds(lastUpdate);
        // Listeners are notified unless the last update is older than the allowed window
        if (!(RandomUtils.seconds(Integer.valueOf(10)) + lastUpdateMs < System.currentTimeMillis() + AppGlobals.timeOffset)) {
            for (EventDispatcher.Listener listener : EventDispatcher.listeners) {
                channelRepository.schedule(10, new ListenerNotifyTask(listener));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
