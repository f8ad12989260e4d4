/*
 * Icon supplier for the media library entry. It forwards to the iconProvider of
 * HomeFragment.MenuItem.VOD, the same provider RecentUpdater falls back to when an item has no
 * icon.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.player.HomeFragment;

public final class MediaLibraryIcon extends Lambda implements Function0 {
    public static final MediaLibraryIcon INSTANCE = new MediaLibraryIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke() {
        return (net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue) HomeFragment.MenuItem.VOD.iconProvider.invoke();
    }

    public MediaLibraryIcon() {
        super(0);
    }
}
