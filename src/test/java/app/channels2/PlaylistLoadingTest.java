/*
 * Checks how playlists of several formats become indexed channels, and how the channel cache and
 * the player's archive use them. Each test starts its own mock server and calls reset, because the
 * playlists, settings and channel guide are app-wide singletons. The order in a test is fixed:
 * queue a response, add the playlist with addPlaylist, run reload, then read the result through
 * indexed and find. The catch-up test drives the player's menu dialogs, and row and find walk the
 * dialog's view tree to locate and click a menu entry.
 */
package app.channels2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static studio.daldefen.ottnavigator.PlaylistServer.entry;
import static studio.daldefen.ottnavigator.PlaylistServer.idle;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.backup.DiskCache;
import app.channels.Channel;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.services.AppServices;
import app.settings.AppSettings2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.PlaylistServer;
import wl.ukrainske.tv.R;

/**
 * J3: channels loaded from playlists (M3U over HTTP, local files, XML track lists, Enigma2
 * bouquets) by the app's forced reload, ChannelLoader, into the channel guide and the disk cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlaylistLoadingTest {
    /**
     * Queued responses answer requests in first-in, first-out order, so a test must queue one body
     * before each reload that fetches a playlist over HTTP.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Runs after server.start so that every test begins with no playlists, even though earlier
        // tests changed shared state.
        reset();
    }

    /** No playlists, and settings read afresh (tests share the app-wide state). */
    public static void reset() {
        // Without this, settings from an earlier test (name filter, hidden SD channels, channel
        // cache off) would still shape this test's channel list.
        AppSettings2.options.clear();
        // Replaces the list with an empty one, so the reload sees only the playlists the test
        // adds.
        PlaylistRepository.INSTANCE.setPlaylists(new ArrayList<>(), null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Adds an active playlist as the providers screen does. */
    public static PlaylistRepository.Playlist addPlaylist(int id, String type, String name, String url) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppBase.getInstance());
        PlaylistRepository.Playlist p = new PlaylistRepository.Playlist();
        p.id = id;
        p.type = type;
        p.name = name;
        p.url = url;
        // The reload loads only active playlists, so a playlist left inactive would load nothing.
        p.active = true;
        // Fails the test here if the repository refuses the playlist, instead of later in a
        // puzzling channel assertion.
        assertTrue(PlaylistRepository.INSTANCE.add(p, prefs));
        return p;
    }

    /** The app's forced reload of every active playlist; true when channels were applied. */
    public static boolean reload() {
        return ChannelGuide.loadChannels$default(ChannelRepository.guide, false, null, null, 2);
    }

    /** The indexed channels in index order. */
    public static List<Channel> indexed() {
        List<Channel> list = new ArrayList<>(ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 0));
        // Sorts by sortKey so that the ordered Arrays.asList comparisons in the tests check the
        // index order, not the order the guide returns.
        list.sort(Comparator.comparingInt(c -> c.sortKey));
        return list;
    }

    /**
     * Collects each channel's code; the tests compare these codes with the names given in the
     * playlist.
     */
    static List<String> codes(List<Channel> channels) {
        List<String> codes = new ArrayList<>();
        for (Channel c : channels) {
            codes.add(c.code);
        }
        return codes;
    }

    static Channel find(String code) {
        // A linear scan of the sorted list: it returns the first channel with that code by
        // sortKey, or null when none matches.
        for (Channel c : indexed()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }

    static void write(File file, String text) throws IOException {
        // try-with-resources closes, and so flushes, the writer before the reload reads the file;
        // FileWriter writes in the platform's default charset.
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
    }

    @Test
    public void m3uFromUrlIsIndexedAndCached() throws Exception {
        // Three entries; the last one has no address line, and the expected list below holds only
        // the first two.
        server.enqueue(new MockResponse().setBody("#EXTM3U url-tvg=\"http://guide.test/epg.xml\" catchup-time=\"7200\"\n"
                + "#EXTINF:-1 tvg-id=\"n1\" tvg-logo=\"http://logo.test/n1.png\" group-title=\"News\",News One\n"
                + "http://stream.test/n1.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sport\" user-agent=\"UA1\" catchup=\"flussonic\",Sport Two\n"
                + "http://stream.test/s2/index.m3u8\n"
                + "#EXTINF:-1 group-title=\"Sport\",No Address\n"));
        // The playlist id becomes each channel's number, as the news.number assertion checks.
        PlaylistRepository.Playlist p = addPlaylist(101, "_playlist", "Web list", server.url("/list.m3u").toString());

        assertTrue(reload());
        // Shows that the reload fetched exactly the path the playlist names.
        assertEquals("/list.m3u", server.takeRequest().getPath());
        assertEquals(Arrays.asList("News One", "Sport Two"), codes(indexed()));
        Channel news = find("News One");
        assertEquals("http://stream.test/n1.m3u8", news.url);
        assertEquals("n1", news.epgId);
        assertEquals("http://logo.test/n1.png", news.icon);
        assertEquals("News", news.category.title);
        assertEquals(p.id, news.number);
        Channel sport = find("Sport Two");
        assertEquals("Sport", sport.category.title);
        // The user agent comes from the source and is looked up for one channel, not read from a
        // field on the channel.
        assertEquals("UA1", p.getSource().getUserAgent(sport));
        assertTrue(p.getSource().getTvgUrls(null).contains("http://guide.test/epg.xml"));
        // The header's catch-up time (seconds) gives the source's archive hours; the channel with a
        // catch-up kind has an archive, the other none.
        assertTrue(p.getSource().hasCatchup());
        // catch-up-time 7200 seconds divided by 3600 gives 2.0 hours; a delta of 0 requires that
        // exact value.
        assertEquals(2.0, p.getSource().getCatchupHours(), 0);
        assertTrue(sport.adult);
        assertFalse(news.adult);

        // The applied list is written to the disk cache in the background; the prefill reads it.
        File cacheFile = new File(AppBase.getInstance().getCacheDir(), DiskCache.PrimaryQuery.INSTANCE.key);
        // Waits at most 100 × 50 ms = 5 s for the background write; if the file never appears,
        // collect still runs and the set assertion fails.
        for (int i = 0; i < 100 && !cacheFile.exists(); i++) {
            Thread.sleep(50);
        }
        // Compared as a sorted set, because the cache is read back without the guide's index
        // order.
        TreeSet<String> cached = new TreeSet<>(codes(DiskCache.PrimaryQuery.INSTANCE.collect()));
        assertEquals(new TreeSet<>(Arrays.asList("News One", "Sport Two")), cached);
    }

    @Test
    public void localFilesInOtherDialectsAreLoaded() throws Exception {
        // A stored playlist file ("_file" keeps it in the files directory) holding an XML track list.
        write(new File(AppBase.getInstance().getFilesDir(), "stored.xspf"), "<?xml version=\"1.0\"?>\n"
                + "<playlist><trackList>\n"
                + "<track><title>Film Club</title><location>http://stream.test/film.ts</location>"
                + "<category>Movies</category><image>http://logo.test/film.png</image></track>\n"
                + "<track><title>Local Only</title><location>file:///x.ts</location></track>\n"
                + "</trackList></playlist>\n");
        addPlaylist(201, "_file", "Stored", "stored.xspf");
        // A local path given as the playlist address, holding an Enigma2 bouquet.
        File bouquet = new File(AppBase.getInstance().getFilesDir(), "userbouquet.tv");
        // The first service's address is percent-encoded (%3a becomes ':', checked below); the
        // separator has no address and is expected to be left out.
        write(bouquet, "#NAME Favourites\n"
                + "#SERVICE 4097:0:1:0:0:0:0:0:0:0:http%3a//stream.test/radio.mp3:Radio Wave\n"
                + "#DESCRIPTION Radio Wave\n"
                + "#SERVICE 1:64:0:0:0:0:0:0:0:0::Separator\n");
        // This playlist has the "_playlist" type but an absolute local path instead of a URL.
        addPlaylist(202, "_playlist", "Bouquet", bouquet.getAbsolutePath());

        assertTrue(reload());
        assertEquals(new TreeSet<>(Arrays.asList("Film Club", "Radio Wave")), new TreeSet<>(codes(indexed())));
        Channel film = find("Film Club");
        assertEquals("Movies", film.category.title);
        assertEquals("http://logo.test/film.png", film.icon);
        assertEquals(201, film.number);
        Channel radio = find("Radio Wave");
        assertEquals("http://stream.test/radio.mp3", radio.url);
        assertEquals(202, radio.number);
    }

    @Test
    public void failedLoadFallsBackToTheProviderCacheThenClears() throws Exception {
        String body = "#EXTM3U\n#EXTINF:-1 group-title=\"Kids\",Cartoon Hour\nhttp://stream.test/c.m3u8\n";
        server.enqueue(new MockResponse().setBody(body));
        PlaylistRepository.Playlist p = addPlaylist(301, "_playlist", "Flaky", server.url("/flaky.m3u").toString());
        assertTrue(reload());
        // After a successful load the playlist is not marked hidden; the failed load below sets
        // the mark.
        assertFalse(p.hidden);

        // The provider fails: its channels come from its own cached copy, marked as reused.
        server.enqueue(new MockResponse().setResponseCode(500));
        // The reload still reports success on a 500 response, because the provider's cached copy
        // supplies its channel.
        assertTrue(reload());
        assertEquals(Arrays.asList("Cartoon Hour"), codes(indexed()));
        assertTrue(p.hidden);

        // Without the channel cache a failed forced reload leaves no channels.
        AppSettings2.channelCache.set(false);
        // With the cache off, a 404 response gives reload false and an empty guide.
        server.enqueue(new MockResponse().setResponseCode(404));
        assertFalse(reload());
        assertEquals(0, ChannelRepository.guide.getCount());
    }

    @Test
    public void nameRulesAndPlaylistOptionsShapeTheList() throws Exception {
        server.enqueue(new MockResponse().setBody("#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"A\",TV Sport\nhttp://s.test/1\n"
                + "#EXTINF:-1 group-title=\"A\",News SD\nhttp://s.test/2\n"
                + "#EXTINF:-1 group-title=\"B\",News HD\nhttp://s.test/3\n"
                + "#EXTINF:-1 group-title=\"B\",News\nhttp://s.test/4\n"
                + "#EXTINF:-1 group-title=\"B\",Film +2\nhttp://s.test/5\n"
                + "#EXTINF:-1 group-title=\"B\",Film (+1)\nhttp://s.test/6\n"
                + "#EXTINF:-1 group-title=\"C\",Film\nhttp://s.test/7\n"
                + "#EXTINF:-1 group-title=\"C\",Home Shop\nhttp://s.test/8\n"));
        // The expected result traces as: "TV Sport" loses the trim word and becomes "Sport"; "News
        // SD" goes; "News" and "News HD" group into "News HD"; "Film +2" and "Film (+1)" go as
        // timeshifts; "Home Shop" matches the filter. That leaves Film, News HD and Sport, in name
        // order.
        AppSettings2.hideSdChannels.set(true);
        AppSettings2.hideTimeshiftChannels.set(true);
        AppSettings2.groupQualities.set(true);
        AppSettings2.nameFilter.set("shop");
        AppSettings2.nameTrimWords.set("tv");
        PlaylistRepository.Playlist p = addPlaylist(401, "_playlist", "Shaped", server.url("/shaped.m3u").toString());
        // These attributes are set after add but before the reload. With them, every channel is
        // expected under the playlist's name as its category, and in the order shown below.
        p.attrs.put("abc", "1");
        p.attrs.put("nocat", "1");

        assertTrue(reload());
        List<Channel> channels = indexed();
        assertEquals(Arrays.asList("Film", "News HD", "Sport"), codes(channels));
        for (Channel c : channels) {
            assertEquals("Shaped", c.category.title);
        }
    }

    @Test
    public void catchUpChannelOffersTheArchiveInThePlayer() throws Exception {
        // One channel served with append-style catch-up and a three-day archive.
        PlaylistServer list = new PlaylistServer(entry("catchup=\"append\" catchup-days=\"3\"", "Past", "past.m3u8"));
        try {
            // Rounded down to whole seconds, three hours back; the show ends two hours ago, well
            // inside the three-day archive. The rounding keeps start / 1000 exact in the expected
            // archive path.
            long start = System.currentTimeMillis() / 1000 * 1000 - 3 * 3_600_000L;
            EventRecord show = new EventRecord(start, start + 3_600_000L, "past");
            show.title = "Earlier";
            AppServices.eventStore.putEvents("past", Arrays.asList(show), true, true);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("channel", "past");
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            // Gives the player's background work time to settle before keys are sent.
            idle(500);

            // The player's menu offers the timeshift and the timetable of the channel's archive.
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
            List<String> titles = new ArrayList<>();
            View timetable = row(ShadowDialog.getLatestDialog(), player.getString(R.string.player_menu_show_timetable_title), titles);
            assertTrue(titles.toString(), timetable != null && titles.contains(player.getString(R.string.player_menu_timeshift)));

            // The timetable lists the earlier programme; picked, it plays from the archive address.
            timetable.performClick();
            idle(500);
            View earlier = row(ShadowDialog.getLatestDialog(), "Earlier", titles);
            assertNotNull(titles.toString(), earlier);
            earlier.performClick();
            // For start = 1 000 000 000 000 ms the prefix is "/past.m3u8?utc=1000000000&lutc=".
            // Only the prefix is matched, so whatever follows lutc= is not checked.
            String archive = "/past.m3u8?utc=" + start / 1000 + "&lutc=";
            // Polls up to 100 times with idle(100) between checks, until a request starts with the
            // archive prefix.
            for (int i = 0; i < 100 && list.requests.keySet().stream().noneMatch(path -> path.startsWith(archive)); i++) {
                idle(100);
            }
            assertTrue(list.requests.keySet().toString(), list.requests.keySet().stream().anyMatch(path -> path.startsWith(archive)));
        } finally {
            // Stops the playlist server even when an assertion fails.
            list.close();
        }
    }

    /**
     * The clickable row whose title ends with text in the dialog, laid out on a TV screen; null
     * when there is none. titles gets the title of every row shown.
     */
    public static View row(Dialog dialog, String text, List<String> titles) throws InterruptedException {
        View root = dialog.getWindow().getDecorView();
        // Measures and lays out the window at the TV size twice, idling after each pass, before
        // the tree is searched for shown rows.
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 960, 540);
            idle(200);
        }
        // Cleared so that the titles hold only this search's rows, for the failure messages.
        titles.clear();
        return find(root, text, titles);
    }

    private static View find(View view, String text, List<String> titles) {
        View found = null;
        // Only visible menu titles count; hidden rows are neither listed nor matched.
        if (view.getId() == R.id.menu_item_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
            if (titles.get(titles.size() - 1).endsWith(text)) {
                found = view;
                // The title view itself need not be clickable, so the row returned is its nearest
                // ancestor that has a click listener.
                while (!found.hasOnClickListeners()) {
                    found = (View) found.getParent();
                }
            }
        }
        // Keeps recursing after a match so that titles lists every shown row; the first match in
        // depth-first order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inner = find(((ViewGroup) view).getChildAt(i), text, titles);
            found = found != null ? found : inner;
        }
        return found;
    }
}
