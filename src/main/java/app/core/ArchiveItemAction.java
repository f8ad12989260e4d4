/*
 * Runs as a click action on a provider's settings screen. It stores the chosen archive depth under
 * an attribute key that is decoded from a fixed number, then rebuilds the screen.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

/** Stores the chosen archive depth in days (0 none); -1, auto-detect, removes the attribute. */
public final class ArchiveItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final int value;
    public final ProviderSettingsScreen screen;

    public ArchiveItemAction(int value, ProviderSettingsScreen screen) {
        super(0);
        this.value = value;
        this.screen = screen;
    }

    @Override
    public Unit invoke() {
        this.screen.storeAttr(StringDecoder.decode(-3003287333033013564L), this.value == -1 ? null : String.valueOf(this.value));
        // Rebuilding after the store lets the screen show the new value.
        this.screen.buildSettings();
        return Unit.INSTANCE;
    }
}
