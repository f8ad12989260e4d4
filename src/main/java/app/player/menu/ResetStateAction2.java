/*
 * Opens the aspect menu for its ItemMenu by calling ItemMenu.showAspectMenuDefault with null as
 * the second argument and 1 as the last.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction2 extends Lambda implements Function0 {
    public final ItemMenu controller;

    @Override
    public Object invoke() {
        ItemMenu.showAspectMenuDefault(controller, null, 1);
        return Unit.INSTANCE;
    }

    public ResetStateAction2(ItemMenu playerMenuWidget) {
        super(0);
        this.controller = playerMenuWidget;
    }
}
