package app.player;

public final class EnableFlagAction extends ib.i_2 implements hb.a_2 {

    public final ProviderSettings settings;


    public EnableFlagAction(ProviderSettings settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Arms the next onReset refresh, with the same effect as SetFlagAction.
        this.settings.reloadPending = true;
        return xa.h_2.a;
    }
}
