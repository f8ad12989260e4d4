package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a sheet opened from the playlist settings closes without a choice: the settings sheet
 * opens again, so the user is back where the sub-sheet started.
 */
public final class ReopenSettingsCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ProviderSettingsScreen screen;

    public ReopenSettingsCallback(ProviderSettingsScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
