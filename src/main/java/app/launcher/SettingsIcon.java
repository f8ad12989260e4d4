package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Shares the home menu's Settings icon provider, so both menus match.
 */
public final class SettingsIcon extends LambdaBase implements Function0 {
    public static final SettingsIcon INSTANCE = new SettingsIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.Settings.iconProvider.invoke();
    }

    public SettingsIcon() {
        super(0);
    }
}
