package app.player.menu;

/**
 * Zero-argument callback that calls showPropertiesMenu on the held menu widget.
 */
public final class RefreshOnceAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PlayerMenuWidget host;

    public RefreshOnceAction(PlayerMenuWidget playerMenuWidget) {
        super(0);
        this.host = playerMenuWidget;
    }

    @Override
    public Object invoke() {
        this.host.showPropertiesMenu();
        return kotlin.Unit.INSTANCE;
    }
}
