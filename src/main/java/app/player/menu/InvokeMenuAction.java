package app.player.menu;

import hb.p_2;
import ib.Lambda;
import xa.Unit;

public final class InvokeMenuAction extends Lambda implements p_2 {
    public static final InvokeMenuAction INSTANCE = new InvokeMenuAction();

    public InvokeMenuAction() {
        super(2);
    }

    /**
     * Two-argument callback: the first argument is ignored and the second must be a
     * PlayerMenuWidget.
     */
    @Override
    public Object e(Object playbackController, Object this_showPropertiesMenu) {
        ((PlayerMenuWidget) this_showPropertiesMenu).showPropertiesMenu();
        return Unit.INSTANCE;
    }
}
