package app.settings;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static helper methods.
 */
public final class Helpers {
    /**
     * Checks whether the current value of the given preference
     * matches the provided value.
     */
    public static Boolean matchesValue(AppSettings2 pref, boolean ignored, int mode, Object unused, String value) {
        AppSettings2.SettingsEditor options = AppSettings2.options;
        // Bit 0 of mode forces true as the lookup argument; otherwise the caller's flag is passed
        // through.
        return Intrinsics.areEqual(pref.getString((mode & 1) != 0 ? true : ignored), value);
    }

    /**
     * Starts a StringBuilder with a string, a number and another string.
     */
    public static StringBuilder concat(String a, long b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    /**
     * Throws a ClassCastException for any non-null argument.
     */
    public static void requireNull(Object a) {
        if (a != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Returns the registered exception handler services.
     */
    public static Iterator serviceProviders() {
        try {
            // Any failure while creating the handler is rethrown as ServiceConfigurationError, as
            // service lookups report provider failures.
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    public static void writeSample(TrackOutput buffer, ParsableByteArray frame, int channel) {
        buffer.sampleData(frame, channel, 0);
    }

    public static int readSample(TrackOutput buffer, DataReader out, int channel, boolean flag) throws IOException {
        int data = 0;
        // The trailing argument is always 0 here.
        return buffer.sampleData(out, channel, flag, data);
    }
}
