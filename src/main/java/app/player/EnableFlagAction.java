/*
 * A no-argument callback that sets reloadPending on its ProviderSettings, so the next onReset
 * schedules a refresh. It returns Unit.
 */
package app.player;

public final class EnableFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ProviderSettings settings;


    public EnableFlagAction(ProviderSettings settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        this.settings.reloadPending = true;
        return kotlin.Unit.INSTANCE;
    }
}
