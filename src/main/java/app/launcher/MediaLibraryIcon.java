package app.launcher;

import app.functions.Function0;
import app.internal.LambdaBase;
import app.player.HomeFragment;

/**
 * Uses the home menu's VOD icon provider, the same fallback RecentUpdater uses.
 */
public final class MediaLibraryIcon extends LambdaBase implements Function0 {
    public static final MediaLibraryIcon INSTANCE = new MediaLibraryIcon();

    @Override
    public net.steamcrafted.materialiconlib.a_2.b_2 invoke() {
        return (net.steamcrafted.materialiconlib.a_2.b_2) HomeFragment.MenuItem.VOD.iconProvider.invoke();
    }

    public MediaLibraryIcon() {
        super(0);
    }
}
