package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Shares the home menu's Archive icon provider, so both menus show the same icon.
 */
public final class ArchiveIcon extends LambdaBase implements Function0 {
    public static final ArchiveIcon INSTANCE = new ArchiveIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.Archive.iconProvider.invoke();
    }

    public ArchiveIcon() {
        super(0);
    }
}
