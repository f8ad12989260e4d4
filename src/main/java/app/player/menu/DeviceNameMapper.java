/*
 * Maps an EventPayload to its name after AppUtils.trimToNull, falling back to the literal
 * "unknown" when that yields null, so the result is never null.
 */
package app.player.menu;

import app.util.AppUtils;
import kotlin.jvm.functions.Function1;
import app.data.EventPayload;
import kotlin.jvm.internal.Lambda;

public final class DeviceNameMapper extends Lambda implements Function1
{
    public static final DeviceNameMapper INSTANCE = new DeviceNameMapper();

    public DeviceNameMapper()
    {
        super(1);
    }

    public final Object invoke(Object obj)
    {
        EventPayload eventPayload = (EventPayload) obj;
        String strTrimToNull = AppUtils.trimToNull(eventPayload.name);
        return strTrimToNull == null ? "unknown" : strTrimToNull;
    }
}
