/*
 * Second text of the first settings item, rebuilt on each call from android.os.Build fields, the
 * AppBase channel, AppFlags.suffix() and CacheHolder.premium.
 */
package app.settings;

import android.os.Build;
import app.player.AppBase;
import app.player.AppFlags;
import app.player.CacheHolder;

public final class DeviceInfoBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final DeviceInfoBuilder INSTANCE = new DeviceInfoBuilder();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        // Output shape: DEVICE/MODEL/MANUFACTURER/SDK_INT/, then the channel and AppFlags.suffix()
        // with no separator between them, a newline, then the premium text or the supported codes.
        StringBuilder sb = android.support.v4.media.c_2.c(-3003074925425389884L);
        sb.append(Build.DEVICE);
        sb.append('/');
        sb.append(Build.MODEL);
        sb.append('/');
        sb.append(Build.MANUFACTURER);
        sb.append('/');
        // SDK_INT is appended as a number: with DEVICE d, MODEL m, MANUFACTURER f and API 29 the
        // Build part reads d/m/f/29/.
        sb.append(Build.VERSION.SDK_INT);
        sb.append('/');
        sb.append(AppBase.getInstance().getChannel());
        sb.append(AppFlags.suffix());
        sb.append('\n');
        // premium is read at call time, so the second line follows the flag's current value;
        // getSupportedCodes is called only when the flag is false.
        sb.append(CacheHolder.premium
            ? strings.StringDecoder.decode(-3003074938310291772L)
            : AppBase.getInstance().getSupportedCodes());
        return sb.toString();
    }

    public DeviceInfoBuilder() {
        super(1);
    }
}
