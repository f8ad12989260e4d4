package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * An M3U playlist served on loopback and loaded into the app's guide as its only provider, for
 * the playback tests. "{base}" in the playlist text stands for the server's address. A path put in
 * files answers with its text; every other path answers 404. Each request is counted.
 */
public final class PlaylistServer {
    public final MockWebServer server = new MockWebServer();
    public final Map<String, RecordedRequest> requests = new ConcurrentHashMap<>();
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();
    public final Map<String, String> files = new ConcurrentHashMap<>();

    public PlaylistServer(final String playlist) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.put(request.getPath(), request);
                counts.merge(request.getPath(), 1, Integer::sum);
                String file = files.get(request.getPath());
                return request.getPath().equals("/list.m3u")
                        ? new MockResponse().setBody("#EXTM3U\n" + playlist.replace("{base}", url("")))
                        : file != null ? new MockResponse().setBody(file) : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        PlaylistRepository.INSTANCE.setPlaylists(new ArrayList<>(), null);
        PlaylistRepository.Playlist provider = new PlaylistRepository.Playlist("_playlist", "Test", null, null, null, null, null, null, 0x80);
        provider.url = url("list.m3u");
        provider.active = true;
        assertTrue(PlaylistRepository.INSTANCE.add(provider, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
        assertTrue(ChannelGuide.loadChannels$default(ChannelRepository.guide, true, null, null, 3));
    }

    /** A playlist entry of group "News" with extra attributes. */
    public static String entry(String attributes, String name, String path) {
        return "#EXTINF:-1 group-title=\"News\" " + attributes + "," + name + "\n{base}" + path + "\n";
    }

    public String url(String path) {
        return server.url("/" + path).toString();
    }

    /** The request for path, waiting up to 10 s of app time for it; null when none came. */
    public RecordedRequest await(String path) throws InterruptedException {
        for (int i = 0; i < 100 && !requests.containsKey(path); i++) {
            idle(100);
        }
        return requests.get(path);
    }

    public void close() throws Exception {
        server.shutdown();
    }

    /** Lets ms of app time pass: the main looper runs, and the background threads get real time. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
