package app.core;

import android.media.AudioManager;

import java.util.TimeZone;

import app.events.ChannelRepository;
import app.events.AppInitializer;
import app.launch.PlaybackCodec;
import app.player.AppBase;
import app.settings.AppSettings;
import app.settings.AppSettings2;

/**
 * The clock, the installation time and the volume keys.
 */
public final class ClockUtils {
    /** The audio service, fetched on first use. */
    public static AudioManager audioManager;
    /** The installation time in seconds, once read. */
    public static Integer cachedValue;

    private ClockUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** The installation time in seconds since the epoch, as AppBase stored it at first start. */
    public static int currentValue() {
        Integer value = cachedValue;
        if (value == null || value.intValue() <= 0) {
            value = AppSettings.installTime.get();
            cachedValue = value;
        }
        return value.intValue();
    }

    /** The installation time in milliseconds. */
    public static long nowMillis() {
        return currentValue() * 1000L;
    }

    /** The number that identifies this installation in support requests. */
    public static String getInstallationNumber() {
        return Integer.toString(currentValue());
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * One volume step up (direction 1) or down (-1): the player's own level (0..100 under "121")
     * when the player volume is used, else the music stream. False when nothing could change.
     */
    public static boolean adjustVolume(int direction, PlaybackCodec player) {
        try {
            if (AppSettings2.USE_PLAYER_VOLUME.getBoolean(true)) {
                AppInitializer settings = ChannelRepository.settings;
                int level = settings.readInt("121", 100);
                int next = Math.max(0, Math.min(100, level + direction * 10));
                if (next == level) {
                    return false;
                }
                settings.writeSetting("121", next);
                player.applyVolume();
                return true;
            }
            if (audioManager == null) {
                audioManager = (AudioManager) AppBase.getInstance().getSystemService("audio");
            }
            if (audioManager.isVolumeFixed()) {
                return false;
            }
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    direction > 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
