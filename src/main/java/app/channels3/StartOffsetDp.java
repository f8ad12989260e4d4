/*
 * Supplies, once through GuideView's lazy startOffset, the ruler's left margin before the first
 * column: 170 dp converted to pixels by DeviceUtils.dpToPx.
 */
package app.channels3;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartOffsetDp extends Lambda implements Function0 {
    public static final StartOffsetDp INSTANCE = new StartOffsetDp();

    public StartOffsetDp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DeviceUtils.INSTANCE.dpToPx(170);
    }
}
