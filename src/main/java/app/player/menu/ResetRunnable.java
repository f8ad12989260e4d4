/*
 * A no-argument callback that calls showAspectMenuDefault on the item menu with a null second
 * argument and the value 1, then returns Unit.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetRunnable extends Lambda implements Function0 {
    public final ItemMenu widget;

    public ResetRunnable(ItemMenu playerMenuWidget) {
        super(0);
        this.widget = playerMenuWidget;
    }

    @Override
    public Object invoke() {
        ItemMenu.showAspectMenuDefault(this.widget, null, 1);
        return Unit.INSTANCE;
    }
}
