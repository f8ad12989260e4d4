/*
 * Icon supplier for the Live entry. Each call forwards to HomeFragment.MenuItem.Live's
 * iconProvider and casts the result to IconValue, so the launcher and the home menu show the same
 * icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class LiveIconSupplier extends Lambda implements Function0 {
    public static final LiveIconSupplier INSTANCE = new LiveIconSupplier();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.Live.iconProvider.invoke();
    }

    public LiveIconSupplier() {
        super(0);
    }
}
