package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Shares the home menu's TvGuide icon provider, so both menus show the same icon.
 */
public final class TvGuideIcon extends LambdaBase implements Function0 {
    public static final TvGuideIcon INSTANCE = new TvGuideIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.TvGuide.iconProvider.invoke();
    }

    public TvGuideIcon() {
        super(0);
    }
}
