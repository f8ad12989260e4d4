/*
 * Returns twice DeviceUtils.dpToPx(24), computed on each call; e.g. if dpToPx(24) returns 48, the
 * result is 96.
 */
package app.player.menu;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubledSpacingFn extends Lambda implements Function0
{
    public static final DoubledSpacingFn INSTANCE = new DoubledSpacingFn();

    public DoubledSpacingFn()
    {
        super(0);
    }

    public final Object invoke()
    {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        return deviceUtils.dpToPx(24) * 2;
    }
}
