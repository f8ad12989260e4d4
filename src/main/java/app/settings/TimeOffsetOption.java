/*
 * Icon supplier for the LIST_COLUMNS item: passes the column setting minus one to numberIcon, so 3
 * columns gives numberIcon(2) and the "0" auto option gives numberIcon(-1).
 */
package app.settings;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeOffsetOption extends Lambda implements Function1 {
    public static final TimeOffsetOption INSTANCE = new TimeOffsetOption();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return DeviceUtils.INSTANCE.numberIcon(AppSettings2.LIST_COLUMNS.getInt(false) - 1);
    }

    public TimeOffsetOption() {
        super(1);
    }
}
