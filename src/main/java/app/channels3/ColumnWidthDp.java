/*
 * Supplies, once through GuideView's lazy columnWidth, the pixel width of one RandomUtils.hours(1)
 * column: 200 dp converted by DeviceUtils.dpToPx.
 */
package app.channels3;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColumnWidthDp extends Lambda implements Function0 {
    public static final ColumnWidthDp INSTANCE = new ColumnWidthDp();

    public ColumnWidthDp() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DeviceUtils.INSTANCE.dpToPx(200);
    }
}
