package app.settings;

import app.core.DeviceUtils;

public final class OpenHelpAction extends ib.i_2 implements hb.l_2 {

    public static final OpenHelpAction INSTANCE = new OpenHelpAction();
    public OpenHelpAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        // Only the activity is passed; the parameter marked by mask 2 keeps its default.
        DeviceUtils.openHelpPage$default(DeviceUtils.INSTANCE, it.activity, null, 2);
        return xa.h_2.a;
    }

}
