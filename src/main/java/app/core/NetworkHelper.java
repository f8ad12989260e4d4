/*
 * Static helpers for starting the background refresh, checking that the active network uses a
 * known transport, and deciding a feature flag from a stored setting and device state. dateFormat
 * gives each thread its own SimpleDateFormat, because that class is not thread-safe.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.player.AppBase;
import app.settings.AppSettings2;
import app.events.ChannelRepository;
import app.events.ThreadStarter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class NetworkHelper {
    public static final NetworkHelper INSTANCE = new NetworkHelper();
    public static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            // The locale is taken when a thread first uses the formatter, so that thread keeps it
            // after later locale changes.
            return new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());
        }
    };

    /**
     * Schedules a channel refresh and starts a new thread for ThreadStarter; each call starts
     * another thread.
     */
    public final void startBackgroundTask() {
        ChannelRepository.scheduleRefresh$default(ChannelRepository.INSTANCE, 0L, 1);
        new Thread(ThreadStarter.INSTANCE).start();
    }

    /**
     * z is returned when there is no active network or no capabilities for it. Otherwise the
     * result is true for Wi-Fi (1), cellular (0), Ethernet (3), Bluetooth (2) or VPN (4)
     * transport.
     */
    public final boolean hasNetwork(boolean z) {
        ConnectivityManager systemService = (ConnectivityManager) AppBase.getInstance().getSystemService("connectivity");
        Network activeNetwork = systemService.getActiveNetwork();
        if (activeNetwork == null) {
            return z;
        }
        NetworkCapabilities networkCapabilities = systemService.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null) {
            return z;
        }
        return networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)
                || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2)
                || networkCapabilities.hasTransport(4);
    }

    /**
     * A stored -1 gives false and 1 gives true. Any other value gives true when
     * OutputActivity.kind is Number; otherwise it needs a premium app on a non-touch device. For
     * example 0, another kind, premium and touch gives false.
     */
    public final boolean isFeatureEnabled() {
        boolean z = false;
        int readInt = AppSettings2.canSchedule.getInt(false);
        if (readInt != -1) {
            if (readInt != 1 && OutputActivity.kind != OutputActivity.Kind.Number) {
                if (!AppBase.getInstance().isPremium() || DeviceUtils.INSTANCE.isTouchDevice(null)) {
                    return z;
                }
            }
            z = true;
        }
        return z;
    }

    /**
     * fillInStackTrace returns at once without recording the stack, which makes this exception
     * cheap to create.
     */
    public static final class QuietNullPointerException extends NullPointerException {
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
