/*
 * Title of the first settings item: the flavor, a decoded string, a whole count of
 * RandomUtils.days(1) periods since the build time, then another decoded string.
 */
package app.settings;

import app.common.AppGlobals;
import app.player.AppBase;
import app.util.RandomUtils;

public final class DeviceInfoSummary extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final DeviceInfoSummary INSTANCE = new DeviceInfoSummary();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003074216755786044L);
        sb.append(AppBase.getInstance().getFlavor());
        sb.append(strings.StringDecoder.decode(-3003074229640687932L));
        // timeOffset is the value SetUpdateInterval derives from cacheMinutes, so that setting
        // shifts the count; long division truncates toward zero.
        long elapsed = (System.currentTimeMillis() + AppGlobals.timeOffset - AppBase.getInstance().getBuildTime()) / RandomUtils.days(1);
        sb.append(elapsed);
        sb.append(strings.StringDecoder.decode(-3003074276885328188L));
        return sb.toString();
    }

    public DeviceInfoSummary() {
        super(1);
    }
}
