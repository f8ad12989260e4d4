/*
 * A no-argument callback, handed to the refresh scheduled from onReset, that sets reloadPending
 * back to true and returns Unit.
 */
package app.player;

public final class SetFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ProviderSettings settings;

    public SetFlagAction(ProviderSettings settings) {
        super(0);
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        this.settings.reloadPending = true;
        return kotlin.Unit.INSTANCE;
    }
}
