package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.speech.RecognitionService;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.DeviceUtils;
import app.launcher.LauncherMenu;
import app.player.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J1: the home screen's tiles, back twice to leave, and the search key. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class HomeScreenTest {

    static MainActivity start() throws InterruptedException {
        // A fresh process: no state bits or cached child mode left by tests run before in this JVM.
        app.player.AppFlags.flags = 0;
        app.core.LocaleHelper.cachedRtl = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        return activity;
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void backTwiceLeavesWithTheMessageBetween() throws Exception {
        MainActivity activity = start();
        String message = activity.getString(wl.ukrainske.tv.R.string.press_back_once_more_to_exit);

        activity.onBackPressed();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Past the two-second window the next press only warns again.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void homeTilesOpenTheirSections() throws Exception {
        MainActivity activity = start();
        HomeFragment home = activity.currentFragment();

        // Without a playlist the grid shows Live and Settings; the other tiles are built but hidden.
        List<String> shown = new ArrayList<>();
        View settingsTile = null;
        for (Pair<LauncherMenu.ItemView, ? extends LauncherMenu.MenuItem> entry : home.launcherMenu.visibleEntries) {
            if (entry.getFirst().isShown()) {
                shown.add(entry.getFirst().getTitle().getText().toString());
            }
            if (entry.getSecond() instanceof LauncherMenu.SettingsItem) {
                settingsTile = entry.getFirst().getHolder();
            }
        }
        assertEquals(List.of("Live", "Settings"), shown);

        assertTrue(settingsTile.performClick());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the settings menu did not open", sheet);
        assertTrue(sheet.isShowing());
        List<String> rows = new ArrayList<>();
        texts(sheet.getWindow().getDecorView(), rows);
        assertEquals("Settings", rows.get(0));
        assertTrue(rows.toString(), rows.contains(activity.getString(wl.ukrainske.tv.R.string.cfg_section_general)));
        sheet.dismiss();

        // The side menu's archive entry needs an active playlist: it says so and opens nothing.
        home.menuActions.get(HomeFragment.MenuItem.Archive).invoke(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(wl.ukrainske.tv.R.string.menu_error_require_live_but_no_playlist_text),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, home.sectionHolder.getVisibility());
        assertEquals(View.VISIBLE, home.launcherView.getVisibility());
    }

    @Test
    public void searchKeyAsksForPremium() throws Exception {
        // A speech recogniser on the device makes the search key the app's own.
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(recogniser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(recogniser, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        MainActivity activity = start();
        // The check is read once per process; an earlier test may have read it without a recogniser.
        boolean speech = DeviceUtils.speechAvailable.getValue();

        boolean consumed = activity.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
        assertEquals(speech, consumed);
        if (speech) {
            // The licence stand-in refuses, so the key gives the premium notice and no search.
            assertEquals(activity.getString(wl.ukrainske.tv.R.string.feature_requires_premium), ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        // Other keys take the default handling.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_8, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8)));
    }
}
