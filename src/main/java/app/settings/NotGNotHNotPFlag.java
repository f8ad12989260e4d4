/*
 * Condition for the START_ON_BOOT item: true when state.isDefault and state.isHidden are both
 * false and the device is not a tablet; isTablet runs only if both flags are false.
 */
package app.settings;

import app.core.DeviceUtils;

public final class NotGNotHNotPFlag extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final NotGNotHNotPFlag INSTANCE = new NotGNotHNotPFlag();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        strings.StringDecoder.decode(-3003076312699826492L);
        return !state.isDefault && !state.isHidden && !DeviceUtils.INSTANCE.isTablet();
    }

    public NotGNotHNotPFlag() {
        super(1);
    }
}
