/*
 * Robolectric tests that start the main activity, load a two-channel M3U playlist from a local
 * file, and store two programmes per channel around the current time. They also serve a two-film
 * JSON catalogue from a MockWebServer. A SearchDialog is built directly, queries are typed into
 * its field, and results are read from resultsByType under the keys live, archive, future and vod.
 * Channel, catalogue and search work finish off the main thread, so timing rests on real sleeps
 * between looper runs. The second test also checks the premium gate on the search tile, that
 * repeating a query starts no search, and that a spoken phrase fills the field and is searched.
 */
package app.player.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.View;

import app.channels.Channel;
import app.channels.Programme;
import app.epg.EventRecord;
import app.events.ChannelBrowser;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.launcher.SearchClickAction;
import app.services.AppServices;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import strings.StringDecoder;
import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J14: the search finds channels, programmes and catalogue titles; voice search feeds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SearchDialogTest {
    private static final long HOUR = 3_600_000L;
    /**
     * Taken once per test, so the programme times below are fixed relative to it: one programme
     * runs from an hour before to an hour after, the next starts an hour later.
     */
    private final long now = System.currentTimeMillis();
    /**
     * A new server per test with one queued response, so the catalogue is answered once.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        // Only "News Film" contains "news", so that query yields exactly one vod result.
        server.enqueue(new MockResponse().setBody("[{\"name\":\"News Film\",\"category\":\"Drama\",\"video\":\"http://127.0.0.1/n.mp4\"},"
                + "{\"name\":\"Other Film\",\"category\":\"Drama\",\"video\":\"http://127.0.0.1/o.mp4\"}]"));
        server.start();
        // The catalogue tree outlasts one app.
        ChannelRepository.browser.root.children.clear();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Shorter than the start-up wait elsewhere: four 100 ms steps with 50 ms sleeps, repeated by
     * type() three times.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Only start, end, channel name and title are filled in.
     */
    private static EventRecord show(Channel channel, long start, long end, String title) {
        EventRecord record = new EventRecord(start, end, channel.name);
        record.title = title;
        return record;
    }

    /** Starts the app with two channels and their programmes. */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        File list = new File(activity.getFilesDir(), "search.m3u");
        try (FileWriter out = new FileWriter(list)) {
            out.write("#EXTM3U\n#EXTINF:-1 group-title=\"Info\",News One\nhttp://127.0.0.1/1.ts\n"
                    + "#EXTINF:-1 group-title=\"Sport\",Sport Two\nhttp://127.0.0.1/2.ts\n");
        }
        // The playlist points at the local file and is marked active before being added, so the
        // channel load that follows reads it.
        PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist("_playlist", "Local", null, null, null, null, null, null, 0x80);
        playlist.url = list.getPath();
        playlist.active = true;
        PlaylistRepository.INSTANCE.add(playlist, PreferenceManager.getDefaultSharedPreferences(activity));
        // The load must report success before programmes are stored, because the listing below
        // iterates the channels it produced.
        assertTrue(ChannelGuide.loadChannels$default(ChannelRepository.guide, true, null, null, 2));
        for (Object item : ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27)) {
            Channel channel = (Channel) item;
            // News One gets "Morning News" (running now) and "Evening News" (next); Sport Two gets
            // "Football" and "Tennis".
            boolean news = channel.code.equals("News One");
            AppServices.eventStore.putEvents(channel.name, Arrays.asList(
                    show(channel, now - HOUR, now + HOUR, news ? "Morning News" : "Football"),
                    show(channel, now + HOUR, now + 2 * HOUR, news ? "Evening News" : "Tennis")), true, true);
        }
        return activity;
    }

    /**
     * Maps each result to its display text by type; anything that is not a Channel or Programme is
     * cast to CatalogItem. A null list, as for a key with no results, gives an empty list.
     */
    private static List<String> titles(List<Object> items) {
        List<String> titles = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                titles.add(item instanceof Channel ? ((Channel) item).getDisplayName()
                        : item instanceof Programme ? ((Programme) item).getDisplayTitle()
                        : ((CatalogItem) item).record.getDisplayName());
            }
        }
        return titles;
    }

    /**
     * Action code 3 is EditorInfo.IME_ACTION_SEARCH, which submits the query; three idle rounds
     * give the search time to post its results.
     */
    private static void type(SearchDialog search, String query) throws InterruptedException {
        search.views.queryField.setText(query);
        search.views.queryField.onEditorAction(3);
        for (int i = 0; i < 3; i++) {
            idle();
        }
    }

    @Test
    public void searchFindsChannelsProgrammesAndCatalogueTitles() throws Exception {
        MainActivity activity = start();
        // The app's own first catalogue load comes five seconds in; then the media library is loaded.
        Thread.sleep(5500);
        String mark = StringDecoder.decode(-3003291692424819004L);
        // The extra source is given as a name, a comma and a URL on the mock server's port.
        AppSettings2.options.set(AppSettings2.EXTRA_SOURCES, "Films,http://127.0.0.1:" + server.getPort() + "/" + mark + "/films.json", false);
        ChannelBrowser.LoadProgress progress = ChannelRepository.browser.loadChannels(false);
        // Polls at most 100 times at 50 ms, about five seconds, until the load log reports OK; if
        // it never does, the loop ends quietly and the vod assertion fails instead.
        for (int i = 0; i < 100 && !progress.log.contains("OK"); i++) {
            Thread.sleep(50);
        }

        SearchDialog search = new SearchDialog(activity, null, false, false, false, null, null, 126);
        type(search, "news");
        // "news" matches one channel, the running programme as archive, the next one as future and
        // one film: four in all, as allCount shows.
        assertEquals(Collections.singletonList("News One"), titles(search.resultsByType.get("live")));
        assertEquals(Collections.singletonList("Morning News"), titles(search.resultsByType.get("archive")));
        assertEquals(Collections.singletonList("Evening News"), titles(search.resultsByType.get("future")));
        assertEquals(Collections.singletonList("News Film"), titles(search.resultsByType.get("vod")));
        assertEquals("4", search.views.allCount.getText().toString());
        assertEquals(View.VISIBLE, search.views.resultsBlock.getVisibility());

        // A filter shows its own results; picking a film opens its details.
        search.views.vodFilter.performClick();
        idle();
        // With the vod filter on, the panel lists only the film.
        assertEquals(1, search.views.resultsPanel.getItemCount());
        // Opening the film result shows a dialog holding the description view.
        SearchDialog.onItemClicked(search, search.resultsByType.get("vod").get(0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.vod_info_desc) != null);
    }

    @Test
    public void searchNeedsPremiumAndTakesSpokenQueries() throws Exception {
        MainActivity activity = start();
        // The search tile is a premium feature; the licence service refuses on this build.
        Dialog before = ShadowDialog.getLatestDialog();
        SearchClickAction.INSTANCE.invoke(activity, activity.currentFragment());
        assertEquals(activity.getString(R.string.feature_requires_premium), ShadowToast.getTextOfLatestToast());
        // The latest dialog is unchanged, so the tile opened no search.
        assertSame(before, ShadowDialog.getLatestDialog());

        SearchDialog search = new SearchDialog(activity, null, false, false, false, null, null, 126);
        type(search, "zzz");
        // No match shows the no-data view and hides the results block.
        assertEquals(View.VISIBLE, search.views.noDataView.getVisibility());
        assertEquals(View.GONE, search.views.resultsBlock.getVisibility());
        // The same query again starts no new search.
        int searches = search.searchCounter.get();
        type(search, "zzz");
        assertEquals(searches, search.searchCounter.get());

        // A spoken query fills the field and runs the search.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // With the permission granted, the latest SpeechRecognizer shadow is given a result bundle
        // as if "sport" had been recognised.
        new VoiceSearchController(activity, new SearchDialog$DialogViews$ListUpdate(search));
        idle();
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList("sport")));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        for (int i = 0; i < 3; i++) {
            idle();
        }
        assertEquals("sport", search.views.queryField.getText().toString());
        // "sport" matches only the Sport Two channel among the live results.
        assertEquals(Collections.singletonList("Sport Two"), titles(search.resultsByType.get("live")));
    }
}
