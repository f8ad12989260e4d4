package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Reuses the home menu's Live icon provider, so both menus show the same icon.
 */
public final class LiveIconSupplier extends LambdaBase implements Function0 {
    public static final LiveIconSupplier INSTANCE = new LiveIconSupplier();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.Live.iconProvider.invoke();
    }

    public LiveIconSupplier() {
        super(0);
    }
}
