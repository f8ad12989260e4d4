package app.settings;

/**
 * The toggle only sets pendingRefresh on the state; nothing else happens here.
 */
public final class EnableFlagAction extends ib.i_2 implements hb.l_2 {

    public static final EnableFlagAction INSTANCE = new EnableFlagAction();
    public EnableFlagAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ((GuideState) o).pendingRefresh = true;
        return xa.h_2.a;
    }

}
