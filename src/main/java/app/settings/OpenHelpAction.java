/*
 * Row action that casts its argument to GuideState, asks DeviceUtils to open the help page in that
 * state's activity with null as the second argument, and returns Unit.
 */
package app.settings;

import app.core.DeviceUtils;

public final class OpenHelpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final OpenHelpAction INSTANCE = new OpenHelpAction();
    public OpenHelpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        DeviceUtils.INSTANCE.openHelpPage(it.activity, null);
        return kotlin.Unit.INSTANCE;
    }

}
