/*
 * Condition for the phoneOnlyOption item: true when DeviceUtils reports that the device is not a
 * TV, queried again on each call.
 */
package app.settings;

import app.core.DeviceUtils;

public final class NotDeviceCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotDeviceCheck INSTANCE = new NotDeviceCheck();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003079186032947516L);
        return !DeviceUtils.INSTANCE.isTv();
    }

    public NotDeviceCheck() {
        super(1);
    }
}
