/*
 * Stores a chosen value as the token in the shared TokenHolder, then reopens the provider dialog
 * on the activity with that same holder.
 */
package app.player;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceSelectedHandler extends Lambda implements Function1 {
    public final ProviderSettings.TokenHolder config;
    public final Activity activity;
    public final ProviderSettings launcher;

    public SourceSelectedHandler(ProviderSettings.TokenHolder tokenHolder, ProviderSettings providerSettings, Activity activity) {
        super(1);
        this.config = tokenHolder;
        this.launcher = providerSettings;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException before the token or dialog is touched;
        // null is stored as is.
        this.config.token = (String) obj;
        this.launcher.showProviderDialog(this.activity, this.config);
        return Unit.INSTANCE;
    }
}
