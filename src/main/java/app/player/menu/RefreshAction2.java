/*
 * Function0 bound to one ItemMenu that reopens that menu's parameters menu every time it is
 * invoked, then returns Unit.
 */
package app.player.menu;

public final class RefreshAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ItemMenu host;

    public RefreshAction2(ItemMenu playerMenuWidget) {
        super(0);
        this.host = playerMenuWidget;
    }

    @Override
    public Object invoke() {
        this.host.showParametersMenu();
        return kotlin.Unit.INSTANCE;
    }
}
