package app.player.menu;

/**
 * Zero-argument callback that calls showPropertiesMenu on the held menu widget.
 */
public final class RefreshAction2 extends ib.i_2 implements hb.a_2 {
    public final PlayerMenuWidget host;

    public RefreshAction2(PlayerMenuWidget playerMenuWidget) {
        super(0);
        this.host = playerMenuWidget;
    }

    @Override
    public Object invoke() {
        this.host.showPropertiesMenu();
        return xa.h_2.a;
    }
}
