package app.player;

import app.core.DeviceUtils;

/**
 * Dismisses through DeviceUtils. requireActivity throws if the fragment is no longer attached.
 */
public final class CloseDialogAction extends ib.i_2 implements hb.a_2 {

    public final HomeFragment host;

    @Override
    public Object invoke() {
        DeviceUtils.INSTANCE.dismiss(host.requireActivity(), null);
        return xa.h_2.a;
    }

    public CloseDialogAction(HomeFragment host) {
        super(0);
        this.host = host;
    }
}
