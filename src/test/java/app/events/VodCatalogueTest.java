/*
 * Robolectric tests that serve a JSON catalogue from a local MockWebServer, load it through
 * ChannelRepository.browser as an extra source, and check the CatalogItem tree it builds. The
 * first test then opens the media library and clicks cards down to a film's details dialog. The
 * second test checks two cases: with VOD off nothing is requested, and with two sources configured
 * only the first address is asked for. The dispatcher records every requested path into a shared
 * list that the assertions read. start() must run before load() so that the app's own first load
 * has already passed and adds no requests.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.channels3.EpgFragment;
import app.launcher.MediaLibraryClickAction;
import app.player.AppFlags;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import strings.StringDecoder;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import wl.ukrainske.tv.R;

/** J13: a catalogue is loaded from a media-library address, browsed on the VOD screen, and an item's details shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class VodCatalogueTest {
    /** The stand-in text of the hidden scheme marker that a catalogue address must hold. */
    private static final String MARK = StringDecoder.decode(-3003291692424819004L);
    /**
     * Three entries: two films under the categories Drama and Comedy, and a series with season 1
     * (two episodes) and season 2 (one unnamed episode); only Film A carries year, duration, a
     * rating given as a string, and genre.
     */
    private static final String CATALOGUE = "[{\"name\":\"Film A\",\"category\":\"Drama\",\"video\":\"http://127.0.0.1/a.mp4\","
            + "\"info\":{\"plot\":\"A quiet drama\",\"year\":2020,\"duration\":95,\"rating\":\"7.5\",\"genre\":[\"Drama\"]}},"
            + "{\"name\":\"Film B\",\"category\":\"Comedy\",\"video\":\"http://127.0.0.1/b.mp4\",\"info\":{\"plot\":\"Funny\"}},"
            + "{\"name\":\"Show C\",\"category\":\"Comedy\",\"info\":{\"plot\":\"A series\"},\"seasons\":["
            + "{\"season\":1,\"episodes\":[{\"episode\":1,\"name\":\"Pilot\",\"video\":\"http://127.0.0.1/c1.mp4\"},"
            + "{\"episode\":2,\"name\":\"Second\",\"video\":\"http://127.0.0.1/c2.mp4\"}]},"
            + "{\"season\":2,\"episodes\":[{\"episode\":1,\"video\":\"http://127.0.0.1/c3.mp4\"}]}]}]";

    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the dispatcher adds paths on the server's threads while the test thread
     * reads the list.
     */
    private final List<String> paths = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void serve() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // Only this exact path gets the catalogue; any other file, such as missing.json,
                // gets a 404.
                if (request.getPath().equals("/" + MARK + "/films.json")) {
                    return new MockResponse().setBody(CATALOGUE);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The catalogue tree and its flag outlast one app.
        ChannelRepository.browser.root.children.clear();
        // Bit 0x80 is cleared here because the second test asserts that a failed load leaves it at
        // zero.
        AppFlags.flags &= ~0x80;
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String address(String file) {
        return "http://127.0.0.1:" + server.getPort() + "/" + MARK + "/" + file;
    }

    /**
     * Each of the four rounds advances the main looper by 100 ms of virtual time, then sleeps 50
     * ms of real time so background loads can post their results; one call covers 400 ms virtual
     * and about 200 ms real.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Starts the app and lets its own first catalogue load (five seconds in) pass. */
    private static MainActivity start() throws InterruptedException {
        long started = System.currentTimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Wall-clock bound: at roughly 200 ms real per idle(), this runs about 30 rounds, enough
        // to get past the five-second mark.
        while (System.currentTimeMillis() - started < 6000) {
            idle();
        }
        return activity;
    }

    /** Loads the media library as a refresh does and waits until every source is done. */
    private static ChannelBrowser.LoadProgress load() throws InterruptedException {
        ChannelBrowser.LoadProgress progress = ChannelRepository.browser.loadChannels(false);
        // Polls up to 100 times at 50 ms, about five seconds, and returns the progress even
        // without "OK"; callers assert on the log themselves.
        for (int i = 0; i < 100 && !progress.log.contains("OK"); i++) {
            Thread.sleep(50);
        }
        return progress;
    }

    private static CatalogItem child(CatalogItem parent, String title) {
        for (CatalogItem item : parent.children) {
            // Exact match on the display name; the first match wins, and if none matches the error
            // lists the children.
            if (title.equals(item.record.getDisplayName())) {
                return item;
            }
        }
        throw new AssertionError("no " + title + " in " + parent.children);
    }

    private static View find(View view, String text) {
        // Depth-first search for a visible TextView whose text equals the given string exactly;
        // contentEquals also accepts non-String CharSequences such as spanned text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out and clicks the card that shows text. */
    private static void click(MainActivity activity, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out at 960x540, the size in the class's qualifiers, so the found views
        // have real bounds before the click.
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
        View view = find(root, text);
        // Climbs from the matching text to its nearest ancestor with a click listener, which is
        // the card itself.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue("no card " + text, view != null);
        view.performClick();
        idle();
    }

    @Test
    public void catalogueLoadsAndIsBrowsedToAnItemsDetails() throws Exception {
        MainActivity activity = start();
        // A source is written as "name,address"; the second test joins two of these with ";".
        AppSettings2.options.set(AppSettings2.EXTRA_SOURCES, "Films," + address("films.json"), false);
        ChannelBrowser.LoadProgress progress = load();
        assertTrue(progress.log.toString(), progress.log.contains("OK"));
        assertTrue(paths.contains("/" + MARK + "/films.json"));

        // Films by category, series by season.
        CatalogItem root = ChannelRepository.browser.root;
        // Films are grouped under category folders, and series sit under category folders and then
        // season folders.
        CatalogItem films = child(root, activity.getString(R.string.vod_folder_movies));
        CatalogItem series = child(root, activity.getString(R.string.vod_folder_series));
        CatalogItem filmA = child(child(films, "Drama"), "Film A");
        assertEquals("http://127.0.0.1/a.mp4", filmA.url);
        assertEquals(2020, filmA.record.year);
        // The duration 95 is taken as minutes and stored in milliseconds: 95 × 60,000 = 5,700,000.
        assertEquals(95 * 60_000L, filmA.record.duration);
        assertEquals(7.5, filmA.record.rating, 0.001);
        CatalogItem show = child(child(series, "Comedy"), "Show C");
        assertEquals(2, show.children.size());
        assertEquals(2, show.children.get(0).children.size());
        // Season 2's only episode, which keeps its season number on its record.
        assertEquals("http://127.0.0.1/c3.mp4", show.children.get(1).children.get(0).url);
        assertEquals(2, show.children.get(1).children.get(0).record.season);

        // The media library opens on the catalogue; the cards lead down to the film.
        AppSettings2.options.set(AppSettings2.PREF_FLAG, Boolean.TRUE, false);
        MediaLibraryClickAction.INSTANCE.invoke(activity, activity.currentFragment());
        idle();
        // The VOD screen lives in the current fragment's home_section_holder; its currentItem is
        // the folder being shown.
        EpgFragment screen = (EpgFragment) activity.currentFragment().getChildFragmentManager().findFragmentById(R.id.home_section_holder);
        assertEquals(root, screen.currentItem);
        click(activity, activity.getString(R.string.vod_folder_movies));
        assertEquals(films, screen.currentItem);
        assertEquals("VOD folder movies", screen.dirNameView.getText().toString());
        click(activity, "Drama");
        click(activity, "Film A");
        // Clicking a film card shows a dialog rather than a new folder, so the newest dialog is
        // the details view.
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        ShowDescriptionView description = details.findViewById(R.id.vod_info_desc);
        assertEquals("A quiet drama", description.descriptionView.getText().toString());
    }

    @Test
    public void onlyTheFirstSourceLoadsWithoutPremiumAndNothingWithVodOff() throws Exception {
        start();
        // "Broken" is listed first and points to a file the dispatcher answers with 404.
        AppSettings2.options.set(AppSettings2.EXTRA_SOURCES, "Broken," + address("missing.json") + ";Films," + address("films.json"), false);
        AppSettings2.options.set(AppSettings2.vodEnabled, Boolean.FALSE, false);
        // Not waited on through the log; the fixed one-second sleep gives any request time to
        // arrive.
        ChannelRepository.browser.loadChannels(false);
        Thread.sleep(1000);
        assertTrue(paths.isEmpty());

        AppSettings2.options.set(AppSettings2.vodEnabled, Boolean.TRUE, false);
        ChannelBrowser.LoadProgress progress = load();
        // The log names the first source by its number and reports it as empty.
        assertTrue(progress.log.toString(), progress.log.contains("\u2116 1 Broken: empty"));
        // Only the failing first address was asked for; films.json was never requested.
        assertEquals(Collections.singletonList("/" + MARK + "/missing.json"), paths);
        assertTrue(ChannelRepository.browser.isEmpty());
        assertEquals(0, AppFlags.flags & 0x80);
    }
}
