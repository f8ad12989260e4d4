package app.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.services.AppServices;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.StringDecoder;
import studio.daldefen.ottnavigator.MainActivity;

/** J8: the programme guide is loaded (XMLTV and the provider's own guide), stored and queried. */
@RunWith(RobolectricTestRunner.class)
public class EpgLoadingTest {
    private static final long HOUR = 3_600_000L;
    /** The stand-in text of the hidden scheme marker that SourceLoadAction looks for in a guide address. */
    private static final String MARK = StringDecoder.decode(-3003291692424819004L);

    private final MockWebServer server = new MockWebServer();
    /** When set, the guide file and the provider's guide are gone (404). */
    private volatile boolean guideGone;
    private final List<String> paths = new ArrayList<>();
    private final long now = System.currentTimeMillis() / 60_000L * 60_000L;

    private static String time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+02:00"));
        return format.format(new Date(millis));
    }

    private String programme(String channel, long start, long end, String title) {
        return "<programme start=\"" + time(start) + "\" stop=\"" + time(end) + "\" channel=\"" + channel + "\">"
                + "<title lang=\"en\">" + title + "</title><desc>About " + title + "</desc>"
                + "<episode-num system=\"xmltv_ns\">1.4.</episode-num></programme>";
    }

    private Buffer guide() throws Exception {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><tv>"
                + "<channel id=\"one\"><display-name>First</display-name></channel>"
                + "<channel id=\"x2\"><display-name>Second Channel</display-name></channel>"
                + programme("one", now - HOUR, now + HOUR / 2, "News Now")
                + programme("one", now + HOUR / 2, now + 2 * HOUR, "Later Show")
                + programme("x2", now - HOUR, now + HOUR, "Second Show")
                + programme("nobody", now - HOUR, now + HOUR, "Unmatched")
                + "</tv>";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(xml.getBytes("UTF-8"));
        }
        return new Buffer().write(bytes.toByteArray());
    }

    @Before
    public void serve() throws Exception {
        // The last load and cleanup times live in a store that outlasts one app.
        ChannelRepository.settings.writeSetting("114", 0);
        ChannelRepository.settings.writeSetting("138", 0);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                synchronized (paths) {
                    paths.add(path);
                }
                try {
                    if (path.startsWith("/ottplayer/playlist.m3u")) {
                        String url = server.url("/").toString();
                        return new MockResponse().setBody("#EXTM3U url-tvg=\"" + url + MARK + "/guide.xml.gz\" url-epg=\"" + url + "api\"\n"
                                + "#EXTINF:-1 tvg-id=\"one\" group-title=\"News\",Channel One\n" + url + "one.ts\n"
                                + "#EXTINF:-1 tvg-id=\"two\" group-title=\"News\",Second Channel\n" + url + "two.ts\n"
                                + "#EXTINF:-1 tvg-id=\"three\" group-title=\"Films\",Channel Three\n" + url + "three.ts\n");
                    }
                    if (guideGone && !path.startsWith("/ottplayer/")) {
                        return new MockResponse().setResponseCode(404);
                    }
                    if (path.equals("/" + MARK + "/guide.xml.gz")) {
                        return new MockResponse().setBody(guide());
                    }
                    if (path.equals("/api/channel/three")) {
                        return new MockResponse().setBody("{\"1\":{\"name\":\"Provider Show\",\"time\":" + (now - HOUR) / 1000
                                + ",\"time_to\":" + (now + HOUR) / 1000 + ",\"descr\":\"From the provider\"},"
                                + "\"2\":{\"name\":\"Provider Next\",\"time\":" + (now + HOUR) / 1000 + ",\"duration\":1800}}");
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // The cleanup left its store switch (ModeUpdater) pending on the shared executor; it
        // belongs to this app and must not reach the next test's store.
        ChannelRepository.executor.getQueue().clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the app, adds the provider's playlist (served here) and loads its channels. */
    private void startWithPlaylist() {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist("_ottporg", "Test TV", null, null, null, null, null, null, 0x80);
        // The playlist address is the server's root; the scheme marker rides in the user part.
        playlist.url = "http://" + MARK + "@127.0.0.1:" + server.getPort();
        playlist.token = "key";
        playlist.active = true;
        assertTrue(PlaylistRepository.INSTANCE.add(playlist, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())));
        boolean loaded = ChannelGuide.loadChannels$default(ChannelRepository.guide, true, null, null, 2);
        assertTrue(loaded);
    }

    private static Channel channel(String name) {
        for (Object item : ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27)) {
            if (((Channel) item).code.equals(name)) {
                return (Channel) item;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    /** Runs the guide load as the loader's refresh does and waits for it to end. */
    private static LoadContext load() throws InterruptedException {
        LoadContext context = ChannelRepository.loader.startLoad(false);
        idle();
        // The load's end is its last line too: a load that ends as this one starts can clear the
        // running state before this one shows it.
        for (int i = 0; i < 200 && (ChannelRepository.loader.isLoading() || !ended(context)); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(ChannelRepository.loader.isLoading());
        return context;
    }

    private static boolean ended(LoadContext context) {
        for (String line : context.log) {
            if (line.equals("OK") || line.equals("FAIL") || line.equals("no need for update") || line.startsWith("EMPTY")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void guideLoadsAndGivesNowAndNext() throws Exception {
        startWithPlaylist();
        // A guide was loaded before (two hours ago): the integrity block only stops a first load.
        ChannelRepository.settings.writeSetting("114", now - 2 * HOUR);
        LoadContext context = load();
        assertTrue(context.log.contains("OK"));
        assertTrue(paths.contains("/" + MARK + "/guide.xml.gz"));
        assertTrue(paths.contains("/api/channel/three"));

        Channel one = channel("Channel One");
        EventRecord current = ChannelRepository.loader.currentEvent(one, now);
        assertEquals("News Now", current.title);
        assertEquals("About News Now", current.description);
        assertEquals(now - HOUR, current.start);
        assertEquals(2, current.season);
        assertEquals(5, current.episode);
        assertEquals("Later Show", ChannelRepository.loader.findEvent(one, now, true).title);
        // Matched by the guide channel's display name.
        assertEquals("Second Show", ChannelRepository.loader.currentEvent(channel("Second Channel"), now).title);
        // The provider's own guide.
        Channel three = channel("Channel Three");
        assertEquals("From the provider", ChannelRepository.loader.currentEvent(three, now).description);
        EventRecord next = ChannelRepository.loader.findEvent(three, now, true);
        assertEquals(now + HOUR + 1_800_000L, next.end);

        // Stored on disk, one file per channel and day.
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "epg");
        assertTrue(AppServices.eventStore.holder.value != null && stored.isDirectory());
        AppServices.eventStore.cache.evictAll();
        assertEquals("News Now", ChannelRepository.loader.currentEvent(one, now).title);
    }

    @Test
    public void loadsOnlyWhenDueAndReportsMissingGuides() throws Exception {
        startWithPlaylist();
        // The integrity check failed on this build: no first load ever.
        assertTrue(ChannelRepository.disabled);
        assertTrue(load().log.contains("no need for update"));
        assertFalse(paths.contains("/" + MARK + "/guide.xml.gz"));

        // Loaded an hour and a half ago, with a cache lifetime of one hour: due.
        guideGone = true;
        ChannelRepository.settings.writeSetting("114", now - 90 * 60_000L);
        LoadContext context = load();
        assertTrue(context.log.toString(), context.log.contains("Test TV 2: HTTP 404"));
        assertTrue(context.log.contains("EMPTY, no EPG data in your sources! Configure an EPG source from your IPTV provider!"));
        assertNull(ChannelRepository.loader.currentEvent(channel("Channel One"), now));

        // That load counts as the last one: the next is not due for an hour.
        guideGone = false;
        assertTrue(load().log.contains("no need for update"));
        assertNull(ChannelRepository.loader.currentEvent(channel("Channel One"), now));
    }

    @Test
    public void cleanupRunsDailyAndKeepsFilesWhileTheIntegrityCheckFails() throws Exception {
        startWithPlaylist();
        Channel one = channel("Channel One");
        EventRecord old = new EventRecord(now - 10 * 24 * HOUR, now - 10 * 24 * HOUR + HOUR, one.name);
        old.title = "Old";
        EventRecord fresh = new EventRecord(now, now + HOUR, one.name);
        fresh.title = "Fresh";
        AppServices.eventStore.putEvents(one.name, java.util.Arrays.asList(old, fresh), true, true);
        epgcache.FileLayout layout = (epgcache.FileLayout) AppServices.eventStore.holder.value;
        File oldFile = layout.dayFile(one.name, old.start);
        File freshFile = layout.dayFile(one.name, fresh.start);
        assertTrue(oldFile.exists() && freshFile.exists());

        // The rules: a day older than the retention (7 days) goes, today stays; an unknown
        // channel's files keep a week and are counted.
        kotlin.jvm.internal.Ref.IntRef unknown = new kotlin.jvm.internal.Ref.IntRef();
        epgcache.Filter filter = new epgcache.Filter(java.util.Collections.singletonMap(layout.lookup(one.name), one.name),
                new ExpiryCalculator(unknown, 7 * 24 * HOUR), AppServices.eventStore);
        String day = new SimpleDateFormat("yyMMdd", Locale.US).format(new Date(old.start));
        assertTrue(filter.test(layout.lookup(one.name), day));
        assertFalse(filter.test(layout.lookup(one.name), new SimpleDateFormat("yyMMdd", Locale.US).format(new Date(now))));
        assertEquals(0, unknown.element);
        assertTrue(filter.test("gone", day));
        assertEquals(1, unknown.element);

        // At most once a day unless forced; each run calls back when done.
        java.util.concurrent.atomic.AtomicInteger runs = new java.util.concurrent.atomic.AtomicInteger();
        EpgCleanupScheduler scheduler = new EpgCleanupScheduler(() -> {
            runs.incrementAndGet();
            return kotlin.Unit.INSTANCE;
        });
        scheduler.schedule(false);
        scheduler.schedule(false);
        Thread.sleep(500);
        assertEquals(1, runs.get());
        scheduler.schedule(true);
        Thread.sleep(500);
        assertEquals(2, runs.get());
        // The signature check fails on this build, so nothing was deleted ...
        assertTrue(oldFile.exists() && freshFile.exists());
        // ... and the store is switched off by the same check.
        EpgCleanupScheduler.ModeUpdater.INSTANCE.invoke();
        assertFalse(AppServices.eventStore.enabled);
        assertNull(ChannelRepository.loader.currentEvent(one, now + 1));
    }
}
