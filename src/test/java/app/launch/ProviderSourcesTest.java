/*
 * Robolectric tests that load provider-account channels through the PlaylistLoadingTest helpers
 * against a MockWebServer. The dispatcher routes by path: get.php returns a one-channel M3U,
 * player_api.php with action get_vod_categories returns two categories, other player_api.php calls
 * return an empty array, and /partN returns channel N. Any other path gets a 404. Each request's
 * path with its query is logged in requests for the assertions. setUp resets the playlist state
 * and saves ProviderInfo.providersProvider, and tearDown restores it because the second test
 * replaces it.
 */
package app.launch;

import static app.channels2.PlaylistLoadingTest.addPlaylist;
import static app.channels2.PlaylistLoadingTest.indexed;
import static app.channels2.PlaylistLoadingTest.reload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.catalog.ReaderSource;
import app.catalog.XcSource;
import app.channels.Channel;
import app.channels2.PlaylistLoadingTest;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import kotlin.jvm.functions.Function0;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J4: channels of provider accounts, each source made by its ProviderInfo's factory: an Xtream
 * Codes account (user/pass playlist address and its JSON API) and a provider of several playlist
 * addresses (ProviderInfo.createWithKeys).
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderSourcesTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private Function0<? extends java.util.Collection<ProviderInfo>> buildProviders;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath());
                // The route uses the path without its query string, while requests keeps the full
                // path with query.
                String path = request.getRequestUrl().encodedPath();
                String action = request.getRequestUrl().queryParameter("action");
                if (path.equals("/get.php")) {
                    return new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"Docs\",Planet Docs\nhttp://xc.test/live/u/p/7.ts\n");
                } else if (path.equals("/player_api.php") && "get_vod_categories".equals(action)) {
                    // One category id is a string and the other a number; both end up as "vod:5"
                    // and "vod:6".
                    return new MockResponse().setBody("[{\"category_id\":\"5\",\"category_name\":\"Comedy\",\"parent_id\":0},{\"category_id\":6,\"category_name\":\"Drama\"}]");
                } else if (path.equals("/player_api.php")) {
                    return new MockResponse().setBody("[]");
                } else if (path.startsWith("/part")) {
                    return new MockResponse().setBody("#EXTM3U\n#EXTINF:-1 group-title=\"G\",Channel " + path.substring(5, 6) + "\nhttp://m.test" + path + "\n");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        PlaylistLoadingTest.reset();
        buildProviders = ProviderInfo.providersProvider;
    }

    @After
    public void tearDown() throws Exception {
        ProviderInfo.providersProvider = buildProviders;
        server.shutdown();
    }

    /**
     * A sorted set, so the comparison ignores load order and duplicate codes.
     */
    static TreeSet<String> codes() {
        TreeSet<String> codes = new TreeSet<>();
        for (Channel c : indexed()) {
            codes.add(c.code);
        }
        return codes;
    }

    @Test
    public void xtreamAccountLoadsItsPlaylistAndCatalogue() throws Exception {
        // Host and port only, with no scheme, are given as the account's address.
        String host = server.getHostName() + ":" + server.getPort();
        PlaylistRepository.Playlist p = addPlaylist(501, "_xc", "Xtream", host);
        p.login = "user 1";
        p.pass = "p@ss";
        assertTrue(p.getSource() instanceof XcSource);

        assertTrue(reload());
        // The login and password hold a space and an "@", which the later query check shows
        // encoded as %20 and %40.
        Uri playlistRequest = Uri.parse(requests.get(0));
        assertEquals("/get.php", playlistRequest.getPath());
        assertEquals("user 1", playlistRequest.getQueryParameter("username"));
        assertEquals("p@ss", playlistRequest.getQueryParameter("password"));
        assertEquals("m3u_plus", playlistRequest.getQueryParameter("type"));
        assertEquals(new TreeSet<>(Collections.singletonList("Planet Docs")), codes());

        // The account's JSON API gives the film categories, each a folder loaded when opened.
        List<CatalogItem> top = p.getSource().loadChildren(null, null);
        // A single top entry whose children are the category folders.
        assertEquals(1, top.size());
        List<String> titles = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (CatalogItem group : top.get(0).children) {
            titles.add(group.record.title);
            paths.add(group.path);
        }
        assertEquals(Arrays.asList("Comedy", "Drama"), titles);
        assertEquals(Arrays.asList("vod:5", "vod:6"), paths);
        assertTrue(requests.contains("/player_api.php?username=user%201&password=p%40ss&action=get_vod_categories"));

        // Without a password the account has no playlist address: nothing is asked, nothing loaded.
        requests.clear();
        p.pass = null;
        // The channel cache is turned off so that reload cannot fall back to cached channels; with
        // no playlist address it returns false.
        AppSettings2.channelCache.set(false);
        assertFalse(reload());
        assertTrue(requests.isEmpty());
    }

    @Test
    public void multiAddressProviderJoinsItsPlaylists() throws Exception {
        ProviderInfo info = ProviderInfo.Companion.createWithKeys("multi", "Multi");
        ProviderInfo.providersProvider = () -> Collections.singletonList(info);
        PlaylistRepository.Playlist p = addPlaylist(601, "multi", "Multi", server.url("/part1.m3u").toString());
        assertTrue(p.getSource() instanceof ReaderSource);
        p.attrs.put(info.keys[1], server.url("/part2.m3u").toString());
        // The invalid entry is skipped and the repeat of part1 is not fetched again, so only three
        // requests are made, in key order.
        p.attrs.put(info.keys[2], "not an address");
        p.attrs.put(info.keys[3], server.url("/part1.m3u").toString());
        p.attrs.put(info.keys[4], server.url("/part3.m3u").toString());

        assertTrue(reload());
        assertEquals(Arrays.asList("/part1.m3u", "/part2.m3u", "/part3.m3u"), requests);
        assertEquals(new TreeSet<>(Arrays.asList("Channel 1", "Channel 2", "Channel 3")), codes());
    }
}
