package app.player.menu;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InvokeMenuAction extends Lambda implements Function2 {
    public static final InvokeMenuAction INSTANCE = new InvokeMenuAction();

    public InvokeMenuAction() {
        super(2);
    }

    /**
     * Two-argument callback: the first argument is ignored and the second must be a
     * ItemMenu.
     */
    @Override
    public Object invoke(Object playbackController, Object this_showPropertiesMenu) {
        ((ItemMenu) this_showPropertiesMenu).showParametersMenu();
        return Unit.INSTANCE;
    }
}
