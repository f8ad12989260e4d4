package app.core;

import android.provider.Settings;

import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.jvm.functions.Function0;

/**
 * The app's background work and the identity it shows to providers.
 */
public final class AppCore {
    public static final AppCore INSTANCE = new AppCore();

    private AppCore() {
    }

    /** Runs block on the background executor after delay ms. */
    public void runAsync(Number delay, Function0<?> block) {
        ChannelRepository.INSTANCE.schedule(delay, block);
    }

    /** This device's identity within the given scope: the same for one device and scope, another on another device. */
    public String lookup(String scope) {
        String deviceId = Settings.Secure.getString(AppBase.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId + ":" + scope;
    }
}
