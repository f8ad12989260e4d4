/*
 * Overrides Kotlin's PlatformImplementations.addSuppressed so suppressed exceptions are attached
 * directly on non-Android runtimes and on API 19 and above. On older Android they go through a
 * reflected Method instead. Two nested holder classes work out the SDK level and look up that
 * Method once, the first time they are used.
 */
package app.codec.suppress;

import kotlin.internal.PlatformImplementations;

import java.lang.reflect.Method;

public class SuppressingThrowableHandler extends PlatformImplementations {

    public static final class SdkVersion {
        public static final Integer sdkInt;

        static {
            Integer sdk;
            try {
                // Read by reflection so the lookup also runs where android.os.Build does not
                // exist; any failure lands in the catch below.
                Object intObj = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                sdk = intObj instanceof Integer ? (Integer) intObj : null;
            } catch (Throwable e) {
                sdk = null;
            }
            // A missing, non-integer or non-positive SDK value is stored as null, and
            // addSuppressed treats null like a non-Android runtime.
            sdkInt = (sdk != null && sdk > 0) ? sdk : null;
        }
    }

    /** Throwable.addSuppressed looked up by reflection; null where the runtime lacks it. */
    public static final class SuppressedMethod {
        public static final Method method;

        static {
            Method found;
            try {
                found = Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (NoSuchMethodException e) {
                found = null;
            }
            method = found;
        }
    }

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        try {
            Integer sdkInt = SdkVersion.sdkInt;
            // Throwable.addSuppressed is available outside Android and from API 19 on
            if (sdkInt == null || sdkInt.intValue() >= 19) {
                throwable.addSuppressed(suppressed);
            } else {
                Method m = SuppressedMethod.method;
                // A null method means the runtime has no addSuppressed, so the suppressed
                // exception is dropped silently.
                if (m != null) {
                    m.invoke(throwable, suppressed);
                }
            }
        } catch (Throwable t) {
            // Any failure, including one from the reflected call, propagates unchecked through
            // rethrow without being wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
