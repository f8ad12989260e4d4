/*
 * Checks how a playlist, once loaded into the app-wide channel guide, is shown as categories and
 * channel lists. It covers the All, Favourites, Recent, New and genre categories, hidden channels
 * and groups, the adult filter and single-category mode. Each test queues the playlist body on a
 * local mock web server, registers a playlist pointing at it through
 * PlaylistLoadingTest.addPlaylist, and reloads. The helpers then read the guide and reduce what it
 * returns to strings, so one assertion can compare a whole list. setUp clears the guide fields an
 * earlier test may have changed, because every test shares the one guide object.
 */
package app.events;

import static app.channels2.PlaylistLoadingTest.addPlaylist;
import static app.channels2.PlaylistLoadingTest.reload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels2.PlaylistLoadingTest;
import app.launch.ChannelCategory;
import app.player.AppBase;
import app.settings.AppSettings2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J5: the channel guide's categories (All, Favourites, Recent, New, genres) and its adult filter. */
@RunWith(RobolectricTestRunner.class)
public class CategoryBrowseTest {
    /**
     * Started in setUp and shut down in tearDown; each test queues one response for each reload it
     * expects.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * The same object the app uses, so every change a test makes to it lasts until something
     * resets it.
     */
    private final ChannelGuide guide = ChannelRepository.guide;

    /**
     * Five channels in four groups; News Two comes before News One so the test can show that a
     * category keeps playlist order rather than sorting by name.
     */
    static final String LIST = "#EXTM3U\n"
            + "#EXTINF:-1 group-title=\"News\",News Two\nhttp://s.test/n2\n"
            + "#EXTINF:-1 group-title=\"News\",News One\nhttp://s.test/n1\n"
            + "#EXTINF:-1 group-title=\"Sports\",Goal Live\nhttp://s.test/g\n"
            + "#EXTINF:-1 group-title=\"Kids\",Cartoons\nhttp://s.test/c\n"
            + "#EXTINF:-1 group-title=\"Adult\",Night Show\nhttp://s.test/x\n";

    @Before
    public void setUp() throws Exception {
        // Must run before any test calls server.url, which needs the server's port.
        server.start();
        PlaylistLoadingTest.reset();
        // The guide is app-wide: what an earlier test left in it is cleared.
        guide.favoriteIds = new ArrayList<>();
        guide.hasVisibleChannels = false;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Writes each category as "genre:title", so one string checks both its kind and its label,
     * e.g. "Children:Kids" for the Kids group.
     */
    private List<String> titles(List<?> categories) {
        List<String> titles = new ArrayList<>();
        for (Object c : categories) {
            titles.add(((CategoryItem) c).genre + ":" + ((CategoryItem) c).title);
        }
        return titles;
    }

    private List<String> codes(CategoryItem category) {
        List<String> codes = new ArrayList<>();
        // A category of null is not passed here; channel() below passes null to search every
        // channel.
        for (Object c : ChannelGuide.listPrograms$default(guide, category, false, false, false, false, 0)) {
            codes.add(((Channel) c).code);
        }
        return codes;
    }

    private CategoryItem category(String title) {
        // Finds a category by its title; the test below finds the "Kids" group by "kids".
        return ChannelGuide.findChannel$default(guide, null, title, 1);
    }

    private Channel channel(String code) {
        for (Object c : ChannelGuide.listPrograms$default(guide, null, false, true, false, false, 0)) {
            if (((Channel) c).code.equals(code)) {
                return (Channel) c;
            }
        }
        // The message is the missing code, so a failed lookup names the channel.
        throw new AssertionError(code);
    }

    private List<String> shownCategories() {
        return titles(ChannelGuide.listChannels$default(guide, false, false, false, 0));
    }

    @Test
    public void categoriesListTheirChannels() throws Exception {
        server.enqueue(new MockResponse().setBody(LIST));
        addPlaylist(701, "_playlist", "Browse", server.url("/b.m3u").toString());
        // Consumes the response queued just above; true means the playlist loaded.
        assertTrue(reload());

        List<String> shown = shownCategories();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("All:" + AppBase.getInstance().getString(wl.ukrainske.tv.R.string.category_all_channels),
                "Favorite:" + AppBase.getInstance().getString(wl.ukrainske.tv.R.string.category_fav_channels),
                "News:News", "Sports:Sports", "Children:Kids", "Adult:Adult")));
        // Six entries: the four groups plus All and Favourites. Recent and New do not show yet.
        assertEquals(6, shown.size());
        assertEquals(Arrays.asList("News Two", "News One"), codes(category("News")));
        assertEquals(Arrays.asList("Cartoons"), codes(category("kids")));
        // All holds all five playlist channels.
        assertEquals(5, codes(CategoryHandler.allCategory.getValue()).size());

        // Favourites, in the favourites category; recent channels, once three were watched.
        ChannelRepository.cache.setFavorite(channel("Goal Live"), true);
        // The new favourite is the only channel in the favourites category.
        assertEquals(Arrays.asList("Goal Live"), codes(CategoryHandler.favoriteCategory.getValue()));
        guide.addRecent(channel("Cartoons"));
        guide.addRecent(channel("News One"));
        // Two watched channels are not enough for Recent to show.
        assertFalse(shownCategories().toString().contains("Recent:"));
        guide.addRecent(channel("Goal Live"));
        // The third watched channel makes Recent appear.
        assertTrue(shownCategories().toString().contains("Recent:"));
        // The most recently watched channel is listed first.
        assertEquals(Arrays.asList("Goal Live", "News One", "Cartoons"), codes(CategoryHandler.recentCategory.getValue()));

        // A hidden channel and a hidden category leave the lists.
        ChannelRepository.cache.setHidden(channel("News One"), true);
        // A hidden channel leaves its own category.
        assertEquals(Arrays.asList("News Two"), codes(category("News")));
        ChannelRepository.cache.getGroup(category("Kids")).hidden = true;
        assertFalse(shownCategories().contains("Children:Kids"));
        // A hidden group's channels also leave All, not just their own category.
        assertFalse(codes(CategoryHandler.allCategory.getValue()).contains("Cartoons"));
    }

    @Test
    public void adultFilterHidesAdultCategoriesAndChannels() throws Exception {
        server.enqueue(new MockResponse().setBody(LIST));
        addPlaylist(702, "_playlist", "Adult filter", server.url("/a.m3u").toString());
        assertTrue(reload());
        // Before the filter, the adult channel is listed like any other.
        assertTrue(codes(CategoryHandler.allCategory.getValue()).contains("Night Show"));

        AppSettings2.HIDE_ADULT.set(true);
        assertFalse(shownCategories().contains("Adult:Adult"));
        assertFalse(codes(CategoryHandler.allCategory.getValue()).contains("Night Show"));
        // The filter removes only adult content; other channels stay.
        assertTrue(codes(CategoryHandler.allCategory.getValue()).contains("Goal Live"));

        AppSettings2.SINGLE_CATEGORY_MODE.set(true);
        // In single-category mode only the All category is listed.
        assertEquals(Arrays.asList(ChannelCategory.All + ":" + CategoryHandler.allCategory.getValue().title), shownCategories());
    }

    @Test
    public void channelsFirstSeenAfterTheFirstLoadAreNew() throws Exception {
        server.enqueue(new MockResponse().setBody(LIST));
        // The second reload gets this response, which is the first list plus News Three.
        server.enqueue(new MockResponse().setBody(LIST + "#EXTINF:-1 group-title=\"News\",News Three\nhttp://s.test/n3\n"));
        addPlaylist(703, "_playlist", "Growing", server.url("/g.m3u").toString());
        // Channels were first loaded two days ago; the first sync records the known ones.
        ChannelRepository.settings.writeSetting("100", System.currentTimeMillis() - app.util.RandomUtils.days(2));
        assertTrue(reload());
        // The file name carries the playlist id, 703.
        File known = new File(AppBase.getInstance().getFilesDir(), "f_knch_p703.data");
        // The file is written after reload returns, so this waits up to ten seconds (100 × 100
        // ms).
        for (int i = 0; i < 100 && !known.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(known.exists());
        // The first sync only records the channels it knows; none of them count as new.
        assertFalse(shownCategories().toString().contains("New:"));

        assertTrue(reload());
        // Waits up to ten seconds for the guide to report visible channels after the second load.
        for (int i = 0; i < 100 && !guide.hasVisibleChannels; i++) {
            Thread.sleep(100);
        }
        assertTrue(shownCategories().toString().contains("New:"));
        // Only the channel absent from the first sync is listed as new.
        assertEquals(Arrays.asList("News Three"), codes(CategoryHandler.newCategory.getValue()));
    }
}
