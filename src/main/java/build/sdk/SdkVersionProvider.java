package build.sdk;

import android.os.Build.VERSION_CODES;
import kb.b_2;
import kb.c_2;

public class SdkVersionProvider extends eb.a_2 {

    /**
     * An unknown level (null) is treated like 34 or higher.
     */
    @Override
    public c_2 b() {
        // b_2 is only used on a known SDK level below 34
        return SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= VERSION_CODES.UPSIDE_DOWN_CAKE
            ? new lb.a_2()
            : new b_2();
    }

    public static final class SdkIntHolder {

        /**
         * Read once, when the holder class is first loaded.
         */
        public static final Integer sdkInt = getSdkInt();

        private static Integer getSdkInt() {
            Integer result;
            try {
                // Any failure, such as the class being absent off Android, leaves the result null,
                // as does a non-Integer value.
                result = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null) instanceof Integer i ? i : null;
            } catch (Throwable t) {
                result = null;
            }
            // A level of zero or less counts as unknown. For example, 0 becomes null.
            return result != null && result > 0 ? result : null;
        }
    }
}
