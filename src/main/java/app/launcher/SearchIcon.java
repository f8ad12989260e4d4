/*
 * Icon supplier for Search. It forwards to HomeFragment.MenuItem.Search's iconProvider and casts
 * the result to IconValue, matching the home menu's icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class SearchIcon extends Lambda implements Function0 {
    public static final SearchIcon INSTANCE = new SearchIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.Search.iconProvider.invoke();
    }

    public SearchIcon() {
        super(0);
    }
}
