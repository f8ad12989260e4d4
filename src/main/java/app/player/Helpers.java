/*
 * Static player helpers: swapping DRM sessions, building a number-and-character string, offsetting
 * a base value by RandomUtils day or hour amounts, comparing decoded strings, and mapping a
 * boolean to a tri-state code and back. The class also implements libVLC's video-layout callback.
 */
package app.player;

import com.google.android.exoplayer2.drm.DrmSession;

import app.settings.AppSettings2;

import app.util.RandomUtils;

import org.videolan.libvlc.interfaces.IVLCVout;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class Helpers implements IVLCVout.OnNewVideoLayoutListener {
    public static final Helpers INSTANCE = new Helpers();

    // Acquires the new session before releasing the previous one; nothing happens when both are the same.
    public static void detachPair(DrmSession previous, DrmSession next) {
        if (previous == next) {
            return;
        }
        // A null side is skipped, so a null previous only acquires next.
        if (next != null) {
            next.acquire(null);
        }
        if (previous != null) {
            previous.release(null);
        }
    }

    /**
     * For value 12 and suffix 'x' the builder holds "12x", ready for more appends.
     */
    public static StringBuilder newBuilder(int value, char suffix) {
        return new StringBuilder().append(value).append(suffix);
    }

    public static long addDelta(int index, long base) {
        return base + RandomUtils.days(index);
    }

    /**
     * Decodes first without using the result, then compares s with the decoded second; a null s
     * matches only when that decode returns null.
     */
    public static boolean matchesAt(long first, long second, String s) {
        StringDecoder.decode(first);
        return Intrinsics.areEqual(s, StringDecoder.decode(second));
    }

    public static long addDeltaAlt(int index, long base) {
        return base + RandomUtils.hours(index);
    }

    public static void validateLongs(long first, long second, long third) {
        StringDecoder.decode(first);
        StringDecoder.decode(second);
        StringDecoder.decode(third);
    }

    public static int tristateOf(boolean value) {
        return value ? 1 : 2;
    }

    /**
     * Reverses tristateOf: 1 gives YES, 2 gives NO and 3 gives UNSET. Any other code, such as 0,
     * returns the text "null" rather than a null reference.
     */
    public static String tristateToString(int value) {
        if (value == 1) {
            return "YES";
        }
        if (value == 2) {
            return "NO";
        }
        return value == 3 ? "UNSET" : "null";
    }

    @Override
    public void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
        int mode = AppSettings2.scaleModeOf(AppSettings2.ASPECT_MODE_KEY.getString(false));
    }
}
