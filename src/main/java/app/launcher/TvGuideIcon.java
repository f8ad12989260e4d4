/*
 * Icon supplier for the TV guide entry. It forwards to HomeFragment.MenuItem.TvGuide's
 * iconProvider and casts the result to IconValue, matching the home menu's icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class TvGuideIcon extends Lambda implements Function0 {
    public static final TvGuideIcon INSTANCE = new TvGuideIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.TvGuide.iconProvider.invoke();
    }

    public TvGuideIcon() {
        super(0);
    }
}
