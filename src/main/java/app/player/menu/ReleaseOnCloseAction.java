/*
 * A no-argument callback that calls showPipMenu(false) on the ItemMenu given at construction and
 * then returns Unit.
 */
package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ReleaseOnCloseAction extends Lambda implements Function0 {
    public final ItemMenu player;

    public ReleaseOnCloseAction(ItemMenu playerMenu) {
        super(0);
        this.player = playerMenu;
    }

    @Override
    public final Object invoke() {
        ItemMenu playerMenu = this.player;
        ItemMenu.Companion companion = ItemMenu.Companion;
        playerMenu.showPipMenu(false);
        return Unit.INSTANCE;
    }
}
