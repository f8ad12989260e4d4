package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Shares the home menu's Search icon provider, so both places show the same icon.
 */
public final class SearchIcon extends LambdaBase implements Function0 {
    public static final SearchIcon INSTANCE = new SearchIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.Search.iconProvider.invoke();
    }

    public SearchIcon() {
        super(0);
    }
}
