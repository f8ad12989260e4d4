package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.player.AppBase;
import app.player.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/**
 * J22: premium entries stay locked behind the licence service, whose stand-in always refuses; the
 * unlock dialog asks the service and the entry stays shut.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PremiumGateTest {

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

    /** The row of the sheet on screen whose title is the text: its title view. */
    static TextView row(Dialog sheet, String title) {
        List<TextView> found = new ArrayList<>();
        find(sheet.getWindow().getDecorView(), title, found);
        assertEquals("row " + title, 1, found.size());
        return found.get(0);
    }

    static void find(View view, String title, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getId() == R.id.menu_item_title && title.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), title, found);
            }
        }
    }

    static String details(TextView title) {
        TextView details = ((View) title.getParent()).findViewById(R.id.menu_item_details);
        return details.getVisibility() == View.VISIBLE ? details.getText().toString() : null;
    }

    static Dialog click(TextView title) {
        assertTrue(((View) title.getParent()).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void premiumEntryOpensTheUnlockDialogAndStaysLocked() throws Exception {
        MainActivity activity = start();
        String premiumNote = activity.getString(R.string.feature_requires_premium);
        HomeFragment.instance.openSettings(activity);
        Dialog root = ShadowDialog.getLatestDialog();

        Dialog general = click(row(root, activity.getString(R.string.cfg_section_general)));
        TextView locked = row(general, activity.getString(R.string.cfg_double_back_exit));
        assertEquals(premiumNote, details(locked));

        // The row asks the licence service first; the refusal leaves the unlock dialog.
        Dialog unlock = click(locked);
        assertNotSame(general, unlock);
        assertTrue(unlock.isShowing());
        assertEquals(premiumNote, ((TextView) unlock.findViewById(R.id.message)).getText().toString());

        // Unlocking starts the service's unlock flow, which refuses; the section comes back, locked.
        Dialog back = click(row(unlock, activity.getString(R.string.unlock_premium)));
        assertFalse(unlock.isShowing());
        assertNotSame(unlock, back);
        assertTrue(back.isShowing());
        assertEquals(activity.getString(R.string.cfg_section_general), ((TextView) back.findViewById(R.id.title)).getText().toString());
        assertEquals(premiumNote, details(row(back, activity.getString(R.string.cfg_double_back_exit))));
        assertFalse(AppSettings2.DOUBLE_BACK_EXIT.getBoolean(false));
        assertFalse(AppBase.getInstance().isPremium());
        assertFalse(AppSettings.premium.get());
    }

    @Test
    public void homeGatesStayShutForAStoredPremium() throws Exception {
        // A premium stored by an earlier run is not trusted: the licence service is asked at start.
        AppSettings.premium.set(true);
        AppSettings2.options.set(AppSettings2.blockBackExit, true, false);
        MainActivity activity = start();
        assertFalse(AppSettings.premium.get());
        assertFalse(AppBase.getInstance().isPremium());

        // This build (CacheHolder.premium) hides the about section with its unlock rows.
        HomeFragment.instance.openSettings(activity);
        List<TextView> about = new ArrayList<>();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.about_app), about);
        assertTrue(about.isEmpty());
        Dialog settings = ShadowDialog.getLatestDialog();
        new PremiumMenu().show(activity, null);
        assertSame(settings, ShadowDialog.getLatestDialog());
        settings.dismiss();

        // The side menu's search is premium: the notice shows and no search opens.
        HomeFragment.instance.menuActions.get(HomeFragment.MenuItem.Search).invoke(activity);
        assertEquals(activity.getString(R.string.feature_requires_premium), ShadowToast.getTextOfLatestToast());
        assertSame(settings, ShadowDialog.getLatestDialog());

        // "Back never exits" only holds for premium users: back twice still leaves.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
