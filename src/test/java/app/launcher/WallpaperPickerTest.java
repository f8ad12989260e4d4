/*
 * Robolectric test that stores a custom wallpaper file and a saved index, starts the main
 * activity, then opens the wallpaper picker over the home fragment. It checks the list size, the
 * preselected index and the one-based titles. Picking a cell must store the new index, clear the
 * custom wallpaper and close the picker, after which the home wallpaper view reflects the
 * WallpaperSource.enabled flag.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.player.HomeFragment;
import app.settings.AppSettings2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J20: the wallpaper picker over the home screen stores the pick and reloads the home wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class WallpaperPickerTest {

    /**
     * Twenty 100 ms looper steps with short real sleeps, so background loading can post its
     * results back.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    @Test
    public void pickReplacesTheCustomWallpaper() throws Exception {
        // The file holds only the first four bytes of the PNG signature; the custom setting stores
        // its file uri.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mine.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        // Both settings are stored before the activity is built, so the home screen starts with a
        // wallpaper shown.
        AppSettings2.options.set(AppSettings2.CUSTOM_WALLPAPER, Uri.fromFile(picture).toString(), false);
        AppSettings2.options.set(AppSettings2.WALLPAPER, 7, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idle();
        HomeFragment home = activity.currentFragment();
        assertEquals(View.VISIBLE, home.wallpaperView.getVisibility());

        WallpaperSource.WallpaperSelectDialog picker = new WallpaperSource.WallpaperSelectDialog();
        picker.show2(activity);
        idle();
        assertTrue(picker.getDialog().isShowing());
        // Indices 0..188, shown one-based; the saved one is selected.
        assertEquals(189, picker.wallpaperList.getAdapter().getItemCount());
        // The saved index 7 becomes the selected position.
        assertEquals(7, picker.wallpaperList.getSelectedPosition());
        View cell = picker.wallpaperList.getLayoutManager().findViewByPosition(3);
        // Position 3 is the fourth entry, titled "4" because titles are one-based.
        assertEquals("4", ((TextView) cell.findViewById(R.id.wallpaper_title)).getText().toString());

        cell.performClick();
        idle();
        // Picking a built-in entry stores its index and clears the custom uri, and the picker
        // closes.
        assertEquals(3, AppSettings2.WALLPAPER.getInt(false));
        assertNull(AppSettings2.CUSTOM_WALLPAPER.getString(false));
        assertFalse(picker.getDialog().isShowing());
        // This build withholds the built-in wallpapers (WallpaperSource.enabled), so home shows none.
        assertFalse(WallpaperSource.enabled);
        assertEquals(View.GONE, home.wallpaperView.getVisibility());
        // -1 is labelled as "no" and -99 as a random choice.
        assertEquals(activity.getString(R.string.no), WallpaperSource.INSTANCE.label(-1));
        assertEquals(activity.getString(R.string.random_choice), WallpaperSource.INSTANCE.label(-99));
    }
}
