/*
 * Condition for the autoStartSystemPip item: true on Build.VERSION_CODES.O (API 26) and later,
 * computed from SDK_INT on each call.
 */
package app.settings;

import android.os.Build;

public final class SdkAtLeast26Flag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final SdkAtLeast26Flag INSTANCE = new SdkAtLeast26Flag();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076523153223996L);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public SdkAtLeast26Flag() {
        super(1);
    }
}
