/*
 * Row action that casts its argument to GuideState, asks DeviceUtils to share the app from that
 * state's activity, and returns Unit.
 */
package app.settings;

import app.core.DeviceUtils;

public final class ShareAppAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ShareAppAction INSTANCE = new ShareAppAction();
    public ShareAppAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        DeviceUtils.INSTANCE.shareApp(it.activity);
        return kotlin.Unit.INSTANCE;
    }

}
