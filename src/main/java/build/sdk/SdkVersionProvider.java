/*
 * Supplies Kotlin's default Random source, choosing it by the Android SDK level. The level is read
 * by reflection once, when SdkIntHolder is first used, and cached. A missing class, a non-Integer
 * value or a non-positive level all become null, which is treated like level 34 or higher.
 */
package build.sdk;

import android.os.Build.VERSION_CODES;
import kotlin.internal.jdk7.JDK7PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import random.ThreadLocalRandomSource;

public class SdkVersionProvider extends JDK7PlatformImplementations {

    @Override
    public Random defaultPlatformRandom() {
        // FallbackThreadLocalRandom is only used on a known SDK level below 34
        return SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= VERSION_CODES.UPSIDE_DOWN_CAKE
            ? new ThreadLocalRandomSource()
            : new FallbackThreadLocalRandom();
    }

    /**
     * As a nested holder, the lookup runs on the first read of sdkInt, not when SdkVersionProvider
     * itself loads.
     */
    public static final class SdkIntHolder {

        public static final Integer sdkInt = getSdkInt();

        private static Integer getSdkInt() {
            Integer result;
            try {
                result = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null) instanceof Integer i ? i : null;
            } catch (Throwable t) {
                result = null;
            }
            // For example, a read of 0 or a thrown ClassNotFoundException both give null, and a
            // read of 33 gives 33.
            return result != null && result > 0 ? result : null;
        }
    }
}
