/*
 * Icon supplier for the archive entry. Each call forwards to the iconProvider of
 * HomeFragment.MenuItem.Archive and casts the result to IconValue, so the launcher shows the same
 * icon as the home menu.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class ArchiveIcon extends Lambda implements Function0 {
    public static final ArchiveIcon INSTANCE = new ArchiveIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.Archive.iconProvider.invoke();
    }

    public ArchiveIcon() {
        super(0);
    }
}
