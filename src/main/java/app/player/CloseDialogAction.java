/*
 * No-argument Kotlin function bound to a HomeFragment. Invoking it makes DeviceUtils close the
 * screen of the fragment's activity.
 */
package app.player;

import app.core.DeviceUtils;

public final class CloseDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final HomeFragment host;

    @Override
    public Object invoke() {
        DeviceUtils.INSTANCE.closeScreen(host.requireActivity());
        return kotlin.Unit.INSTANCE;
    }

    public CloseDialogAction(HomeFragment host) {
        super(0);
        this.host = host;
    }
}
