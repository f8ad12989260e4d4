/*
 * Robolectric tests that open the brightness sheet on a started main activity, click its rows and
 * check the layers added to the activity's content frame, found by their view tags. The level and
 * the night-mode flag live in static fields of BrightnessOverlay, so undim clears them before and
 * after every test. The helpers walk the visible view tree of the sheet to find row titles by
 * text. A click goes to the row's parent and returns the latest dialog, because a pick may close
 * the sheet and show a new one that later clicks must use.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.player.menu.ItemClickListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J20: the brightness sheet dims the screen with a black layer; night mode adds its own layers. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ScreenDimmingTest {
    MainActivity activity;
    /**
     * The activity's android.R.id.content frame; the dimming and night layers are its direct
     * children, which layers() scans.
     */
    FrameLayout screen;

    /**
     * Runs around every test because the static state would otherwise carry over to the next test
     * in the same JVM.
     */
    @Before
    @After
    public void undim() {
        BrightnessOverlay.alpha = null;
        BrightnessOverlay.dimmed = false;
    }

    @Before
    public void start() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Runs the main looper in twenty 100 ms steps, about two seconds of looper time, with
        // short real sleeps so work finished on other threads can post back before the next step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        screen = activity.findViewById(android.R.id.content);
    }

    /** The shown rows of the sheet on screen, as their title views. */
    static List<TextView> rows(Dialog sheet) {
        List<TextView> rows = new ArrayList<>();
        collect(sheet.getWindow().getDecorView(), rows);
        return rows;
    }

    /**
     * Depth-first walk that drops any view that is not VISIBLE together with its whole subtree, so
     * hidden rows never appear; titles come out in layout order, which the first test relies on
     * for the night-mode row being first.
     */
    static void collect(View view, List<TextView> rows) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == R.id.menu_item_title) {
            rows.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    /**
     * Compares by content because getText may return a styled CharSequence rather than a String;
     * returns the first match and fails the test when none matches.
     */
    static TextView row(Dialog sheet, String title) {
        for (TextView row : rows(sheet)) {
            if (title.contentEquals(row.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * The row's parent carries the click listener; performClick returns true only if one ran.
     * Idling afterwards lets a reopened sheet show, and if nothing new was shown the previous
     * latest dialog comes back.
     */
    static Dialog click(TextView row) {
        assertTrue(((View) row.getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Only direct children of the content frame are checked, with equals on the tag so untagged
     * children are skipped; counting the matches is how the tests detect duplicate layers.
     */
    List<View> layers(String tag) {
        List<View> found = new ArrayList<>();
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (tag.equals(screen.getChildAt(i).getTag())) {
                found.add(screen.getChildAt(i));
            }
        }
        return found;
    }

    @Test
    public void levelFromTheSheetDimsTheScreen() {
        BrightnessOverlay.INSTANCE.showBrightnessDialog(activity, screen, null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        for (TextView row : rows(sheet)) {
            titles.add(row.getText().toString());
        }
        // Row 0 is the night-mode toggle and rows 1 onward are the sixteen levels, (255 - 30) / 15
        // + 1; the percents are cut off, not rounded, so 180/255 = 70.6% shows as "70%" and
        // 135/255 = 52.9% as "52%".
        assertEquals(activity.getString(R.string.night_mode), titles.get(0));
        // 255 down to 30 in steps of 15, as whole percents.
        assertEquals(List.of("100%", "94%", "88%", "82%", "76%", "70%", "64%", "58%", "52%", "47%", "41%", "35%",
                "29%", "23%", "17%", "11%"), titles.subList(1, titles.size()));
        // Opening the sheet alone adds no dimming layer.
        assertTrue(layers("MBR").isEmpty());

        // 52% is level 135: a black layer at alpha 1 - 135/255 covers the screen, the sheet comes back.
        Dialog again = click(row(sheet, "52%"));
        // The pick replaced the sheet with a new dialog, so later rows are looked up in "again".
        assertNotSame(sheet, again);
        assertEquals(1, layers("MBR").size());
        // 1 - 135/255 ≈ 0.4706; lower levels give a more opaque layer, and 255 gives 0.
        assertEquals(1f - 135f / 255f, layers("MBR").get(0).getAlpha(), 1e-4);
        // -16777216 is the ARGB int 0xFF000000, opaque black.
        assertEquals(-16777216, ((ColorDrawable) layers("MBR").get(0).getBackground()).getColor());
        // Every dialog shown while dimmed is dimmed the same way.
        View content = again.findViewById(android.R.id.content);
        // The last child of the dialog's content frame is the one drawn on top of its own views.
        View shade = ((ViewGroup) content).getChildAt(((ViewGroup) content).getChildCount() - 1);
        assertEquals(1f - 135f / 255f, shade.getAlpha(), 1e-4);

        // 47% is level 120: the sheet that comes back marks that level.
        Dialog marked = click(row(again, "47%"));
        View level = (View) row(marked, "47%").getParent();
        // The click listener of the 47% row's parent holds the selection state; checked TRUE marks
        // 120 as the current level.
        assertEquals(Boolean.TRUE, ((ItemClickListener) shadowOf(level).getOnClickListener()).selection.checked);

        // Choosing 100% again reuses the layer and clears it.
        click(row(marked, "100%"));
        // Still one layer: picking 255 sets its alpha to 1 - 255/255 = 0 rather than removing it
        // or adding a second.
        assertEquals(1, layers("MBR").size());
        assertEquals(0f, layers("MBR").get(0).getAlpha(), 1e-4);
    }

    @Test
    public void nightModeTogglesItsLayers() {
        BrightnessOverlay.INSTANCE.showBrightnessDialog(activity, screen, null);
        Dialog sheet = ShadowDialog.getLatestDialog();

        // Night mode: the tint and image layers show and the level drops to 90; the sheet stays open.
        TextView night = row(sheet, activity.getString(R.string.night_mode));
        // The night row toggles in place and the first sheet stays open, so the same title view
        // can be clicked again below.
        click(night);
        assertTrue(sheet.isShowing());
        assertTrue(BrightnessOverlay.dimmed);
        assertEquals(1, layers("MBRN").size());
        assertEquals(1, layers("MBRN2").size());
        assertEquals(View.VISIBLE, layers("MBRN").get(0).getVisibility());
        assertEquals(View.VISIBLE, layers("MBRN2").get(0).getVisibility());
        assertEquals(1, layers("MBR").size());
        // Night mode sets the level to 90, so the black layer's alpha is 1 - 90/255 ≈ 0.647.
        assertEquals(1f - 90f / 255f, layers("MBR").get(0).getAlpha(), 1e-4);

        // Off again: the night layers hide (they stay, no duplicates) and the screen is clear.
        click(night);
        assertFalse(BrightnessOverlay.dimmed);
        assertEquals(1, layers("MBRN").size());
        assertEquals(View.GONE, layers("MBRN").get(0).getVisibility());
        assertEquals(View.GONE, layers("MBRN2").get(0).getVisibility());
        // Turning night mode off also puts the level back to full, alpha 0.
        assertEquals(0f, layers("MBR").get(0).getAlpha(), 1e-4);
    }
}
