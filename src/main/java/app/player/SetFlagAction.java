package app.player;

public final class SetFlagAction extends ib.i_2 implements hb.a_2 {
    public final ProviderSettings settings;

    public SetFlagAction(ProviderSettings settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Re-arms the refresh that onReset cleared before starting this one.
        this.settings.reloadPending = true;
        return xa.h_2.a;
    }
}
