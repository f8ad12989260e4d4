package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static studio.daldefen.ottnavigator.PlaylistServer.entry;
import static studio.daldefen.ottnavigator.PlaylistServer.idle;

import android.app.Dialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.settings.SheetDriver;
import app.events.ChannelRepository;
import app.renderer.VideoRenderer;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import views.ChannelView;
import wl.ukrainske.tv.R;

/**
 * J12: multi-view. The home tile that opens it is premium (the licence stand-in refuses), so the
 * tests open the screen itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class MultiViewTest {
    private PlaylistServer server;

    @Before
    public void serve() throws Exception {
        StringBuilder playlist = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            playlist.append(entry("", "C" + i, "c" + i + ".m3u8"));
        }
        server = new PlaylistServer(playlist.toString());
    }

    @After
    public void stop() throws Exception {
        Analytics2.STUDIO.clear();
        server.close();
    }

    private static StudioActivity open(String savedLayout) throws InterruptedException {
        Analytics2.STUDIO.put(new AnalyticsEvent(0, null, Collections.singletonMap("1", savedLayout), null));
        StudioActivity activity = Robolectric.buildActivity(StudioActivity.class).setup().get();
        idle(1000);
        return activity;
    }

    private static boolean heard(ChannelView view) {
        VideoRenderer player = view.getPlayer();
        return !player.muted && player.volume > 0f;
    }

    @Test
    public void savedLayoutPlaysWithSoundOnOneViewAndIsSavedAgain() throws Exception {
        // The one saved layout opens at start: each view plays its channel, only the first is heard.
        StudioActivity activity = open("c1,c2,c3");
        assertEquals(3, activity.channels.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(server.url("c" + (i + 1) + ".m3u8"), activity.channels.get(i).getPlayer().url);
        }
        assertTrue(heard(activity.channels.get(0)));
        assertTrue(!heard(activity.channels.get(1)) && !heard(activity.channels.get(2)));

        // A long press to the left moves the sound to the previous view, wrapping to the last.
        activity.onKeyLongPress(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertTrue(heard(activity.channels.get(2)));
        assertTrue(!heard(activity.channels.get(0)) && !heard(activity.channels.get(1)));

        // The menu saves the views, in order, into the second slot.
        activity.showMainMenu();
        clickRow(ShadowDialog.getLatestDialog(), activity.getString(R.string.save_state));
        clickRow(ShadowDialog.getLatestDialog(), activity.getString(R.string.no));
        String saved = Analytics2.STUDIO.get().params.get("2");
        assertTrue(saved, saved.startsWith("c1") && saved.indexOf("c2") < saved.indexOf("c3") && saved.endsWith("c3"));
        assertEquals("c1,c2,c3", Analytics2.STUDIO.get().params.get("1"));
    }

    @Test
    public void gridFollowsTheViewCountBehindTheIntegrityCheck() throws Exception {
        // The failed integrity check of this build stops the layout; the test starts behind it
        // (the views are laid out as they are added, with no waiting). Later checks block again,
        // so each step goes behind it, and again when a check blocked it meanwhile.
        StudioActivity activity = open("c1,c2");
        assertTrue(SheetDriver.waitFor(10000, () -> ChannelRepository.disabled));
        assertEquals(0, activity.channels.get(0).getLayoutParams().width);
        int w = activity.screenWidth;
        int h = activity.screenHeight;
        behindTheCheck(activity::relayoutChannels);
        assertCell(activity, 1, w / 2, h / 2, Gravity.END | Gravity.CENTER_VERTICAL, 0, 0);

        behindTheCheck(() -> StudioActivity.openChannelsFromIds(activity, ids(4), false, 0));
        assertCell(activity, 2, w / 2, h / 2, Gravity.START | Gravity.BOTTOM, 0, 0);

        behindTheCheck(() -> StudioActivity.openChannelsFromIds(activity, ids(12), false, 0));
        assertCell(activity, 6, w / 4, h / 3, Gravity.START | Gravity.TOP, w / 4 * 2, h / 3);

        behindTheCheck(() -> StudioActivity.openChannelsFromIds(activity, ids(20), false, 0));
        assertEquals(20, activity.channels.size());
        assertCell(activity, 19, w / 5, h / 4, Gravity.START | Gravity.TOP, w / 5 * 4, h / 4 * 3);

        // A maximized view takes the picture-in-picture share, the others the rest in a column.
        behindTheCheck(() -> StudioActivity.openChannelsFromIds(activity, ids(3), false, 0));
        behindTheCheck(() -> activity.selectChannel(activity.channels.get(1)));
        assertCell(activity, 1, w * 30 / 100, h * 30 / 100, Gravity.START | Gravity.CENTER_VERTICAL, 0, 0);
        assertCell(activity, 2, w * 70 / 100, h * 70 / 100, Gravity.END | Gravity.CENTER_VERTICAL, 0, h * 70 / 100 / 2);
        assertTrue(heard(activity.channels.get(1)));
    }

    /** Runs step behind the integrity check, again while a later check blocked it meanwhile. */
    private static void behindTheCheck(Runnable step) {
        do {
            ChannelRepository.disabled = false;
            step.run();
        } while (ChannelRepository.disabled);
    }

    private static String ids(int count) {
        StringBuilder ids = new StringBuilder("c1");
        for (int i = 2; i <= count; i++) {
            ids.append(",c").append(i);
        }
        return ids.toString();
    }

    private static void assertCell(StudioActivity activity, int index, int width, int height, int gravity, int left, int top) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.channels.get(index).getLayoutParams();
        assertEquals(width, params.width);
        assertEquals(height, params.height);
        assertEquals(gravity, params.gravity);
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
    }

    /** Clicks the row of the shown menu whose title is text. */
    private static void clickRow(Dialog menu, String text) {
        ViewGroup list = menu.findViewById(R.id.list_holder);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.equals(((TextView) row.findViewById(R.id.menu_item_title)).getText().toString())) {
                row.findViewById(R.id.menu_item_holder).performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + text);
    }
}
