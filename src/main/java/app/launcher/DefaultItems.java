/*
 * Builds the launcher's default item list. LauncherMenu.itemFactory wraps this builder in a lazy
 * value, so the list is made once, and its order is the order in which populate lays the items
 * out.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.settings.AppSettings;

import java.util.Arrays;

public final class DefaultItems extends Lambda implements Function0 {
    public static final DefaultItems INSTANCE = new DefaultItems();

    @Override
    public Object invoke() {
        // The three channel, three favorite and three recent slots each take their own pref, so
        // each slot tracks one stored key. The other nine items take no arguments.
        LauncherMenu.MenuItem[] items = new LauncherMenu.MenuItem[]{
                new LauncherMenu.SearchItem(),
                new LauncherMenu.ChannelItem(AppSettings.channelsPref1),
                new LauncherMenu.ChannelItem(AppSettings.channelsPref2),
                new LauncherMenu.ChannelItem(AppSettings.channelsPref3),
                new LauncherMenu.FavoriteItem(AppSettings.favoritesPref1),
                new LauncherMenu.FavoriteItem(AppSettings.favoritesPref2),
                new LauncherMenu.FavoriteItem(AppSettings.favoritesPref3),
                new LauncherMenu.RecentItem(AppSettings.recentPref1),
                new LauncherMenu.RecentItem(AppSettings.recentPref2),
                new LauncherMenu.RecentItem(AppSettings.recentPref3),
                new LauncherMenu.LiveItem(),
                new LauncherMenu.TvGuideItem(),
                new LauncherMenu.ArchiveItem(),
                new LauncherMenu.MediaLibraryItem(),
                new LauncherMenu.StudioItem(),
                new LauncherMenu.ExternalPlayerItem(),
                new LauncherMenu.SettingsItem(),
                new LauncherMenu.SyncItem()
        };
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove items.
        return Arrays.asList(items);
    }

    public DefaultItems() {
        super(0);
    }
}
