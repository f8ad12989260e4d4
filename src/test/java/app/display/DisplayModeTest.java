package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Display;

import android.content.Intent;

import app.settings.AppSettings2;
import app.settings.ComparatorAdapter;
import app.settings.SheetDriver;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.PlaylistServer;

/**
 * J11: display mode and refresh-rate switching. The display offers 1080p at 50 and 60 Hz, 2160p at
 * 60 Hz, 720p at 50 Hz and a 720p mode at 20 Hz that the app never considers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class DisplayModeTest {
    private static final Display.Mode HD50 = new Display.Mode(1, 1920, 1080, 50f);
    private static final Display.Mode HD60 = new Display.Mode(2, 1920, 1080, 60f);
    private static final Display.Mode UHD60 = new Display.Mode(3, 3840, 2160, 60f);
    private static final Display.Mode SD50 = new Display.Mode(4, 1280, 720, 50f);
    private static final Display.Mode SLOW = new Display.Mode(5, 1280, 720, 20f);

    @Before
    public void modes() {
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, HD50, HD60, UHD60, SD50, SLOW);
    }

    @After
    public void forget() {
        AppSettings2.DISPLAY_MODE.set(null);
    }

    private static int openedMode() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.getWindow().getAttributes().preferredDisplayModeId;
    }

    @Test
    public void savedModeIsTakenWhenAScreenOpens() {
        AppSettings2.DISPLAY_MODE.set("1920\u00d71080\u00d760.0");
        assertEquals(HD60.getModeId(), openedMode());
        // A mode under 23 Hz is never a candidate, and one the display lacks changes nothing.
        AppSettings2.DISPLAY_MODE.set("1280\u00d7720\u00d720.0");
        assertEquals(0, openedMode());
        AppSettings2.DISPLAY_MODE.set("1920\u00d71080\u00d725.0");
        assertEquals(0, openedMode());
    }

    @Test
    public void contentSwitchKeepsItsSelectionAndStaysBehindPremium() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DisplayModeSelector selector = DisplayModeSelector.instance;
        DisplayModeSelector.ModeSelection first = selector.resolveCacheEntry(activity, null, 1920, 1080, 50.0, "one");
        assertNotNull(first);
        assertEquals(50f, first.refreshRate, 0f);
        // Without premium (the licence stand-in refuses) the window keeps its mode.
        assertEquals(0, activity.getWindow().getAttributes().preferredDisplayModeId);
        // The same content, or other content within ten seconds, keeps the selection; content
        // below 320x200 or 23 Hz drops it.
        assertSame(first, selector.resolveCacheEntry(activity, first, 1920, 1080, 50.0, "one"));
        assertSame(first, selector.resolveCacheEntry(activity, first, 1280, 720, 25.0, "two"));
        assertNull(selector.resolveCacheEntry(activity, first, 300, 200, 50.0, "two"));
        assertNull(selector.resolveCacheEntry(activity, first, 1920, 1080, 12.0, "two"));
    }

    /** A 1080p stream at 50 frames a second, as a DASH manifest (its segments are never needed). */
    private static final String FIFTY = "<?xml version=\"1.0\"?><MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\""
            + " mediaPresentationDuration=\"PT60S\" minBufferTime=\"PT2S\"><Period><AdaptationSet mimeType=\"video/mp4\">"
            + "<Representation id=\"v\" codecs=\"avc1.640028\" width=\"1920\" height=\"1080\" frameRate=\"50\" bandwidth=\"5000000\">"
            + "<SegmentTemplate media=\"v$Number$.m4s\" initialization=\"v.mp4\" duration=\"2\" timescale=\"1\"/>"
            + "</Representation></AdaptationSet></Period></MPD>";

    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land-television-mdpi")
    public void a50HzStreamSelectsThe50HzMode() throws Exception {
        PlaylistServer server = new PlaylistServer(PlaylistServer.entry("", "Fifty", "fifty.mpd"));
        server.files.put("/fifty.mpd", FIFTY);
        MainActivity home = SheetDriver.startApp();
        // Switching the display's mode is for premium users.
        SheetDriver.behindTheLicenceCheck();
        Intent intent = new Intent(home, PlayerActivity.class).putExtra("channel", "fifty");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.getWindow().getAttributes().preferredDisplayModeId == 0; i++) {
            PlaylistServer.idle(100);
        }
        assertEquals(HD50.getModeId(), activity.getWindow().getAttributes().preferredDisplayModeId);
        server.close();
    }

    @Test
    public void modeRankingBehindThePremiumGate() {
        // The mode applyBestMode picks among the fitting ones: the smallest size first, then the
        // rate nearest the content (25 Hz fits 50 Hz exactly, 60 Hz less), higher rates on ties.
        List<Display.Mode> fitting = Arrays.asList(UHD60, HD60, HD50, SD50);
        List<?> ranked = CollectionsKt.sortedWith(fitting, new ComparatorAdapter(new ModeOrderComparator(25.0), 2));
        assertEquals(Arrays.asList(SD50, HD50, HD60, UHD60), ranked);
        assertEquals(Arrays.asList(HD60, HD50), CollectionsKt.sortedWith(Arrays.asList(HD50, HD60), new ComparatorAdapter(new ModeOrderComparator(60.0), 2)));
        // A mode at exactly the content rate ranks ahead of its multiple.
        Display.Mode hd100 = new Display.Mode(7, 1920, 1080, 100f);
        assertEquals(Arrays.asList(HD50, hd100), CollectionsKt.sortedWith(Arrays.asList(hd100, HD50), new ComparatorAdapter(new ModeOrderComparator(50.0), 2)));
        // For 24 Hz content a 72 Hz mode, three times the rate, ranks ahead of 60 Hz.
        Display.Mode hd72 = new Display.Mode(8, 1920, 1080, 72f);
        assertEquals(Arrays.asList(hd72, HD60), CollectionsKt.sortedWith(Arrays.asList(HD60, hd72), new ComparatorAdapter(new ModeOrderComparator(24.0), 2)));
        // The native-size list restoreSavedMode falls back to prefers 50 Hz over 60 Hz.
        Display.Mode hd120 = new Display.Mode(6, 1920, 1080, 120f);
        assertEquals(Arrays.asList(HD50, hd120, HD60), CollectionsKt.sortedWith(Arrays.asList(HD60, hd120, HD50), new ComparatorAdapter(RefreshRateComparator.instance, 0)));
    }
}
