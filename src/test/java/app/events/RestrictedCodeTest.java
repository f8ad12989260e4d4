/*
 * Tests the parental lock code and child mode on a Robolectric MainActivity. It covers setting a
 * code through its dialog, unlocking by sending the remote's digit keys, the ten-minute unlock
 * period, refusing a non-numeric code and asking again, and entering and leaving child mode from
 * its settings section. Dialogs are found through ShadowDialog.getLatestDialog, and the main
 * looper is advanced by hand with idle, so posted work and delayed prompts run only when a test
 * waits. The statics that hold the code and unlock time are reset before each test.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.channels.CategoryItem;
import app.core.LocaleHelper;
import app.settings.AppSettings2;
import app.settings.SettingsItem;
import app.settings.SettingsMenu;
import app.settings.SettingsScreen;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J7: the parental lock code and child mode. */
@RunWith(RobolectricTestRunner.class)
public class RestrictedCodeTest {

    /** The code, its unlock time and the settings' read values live in statics that outlast one app. */
    @Before
    public void resetStatics() {
        AppSettings2.restrictedCode.getString(true);
        AppSettings2.pipStartSetting.getString(true);
        AppSettings2.childModeEnabled.getString(true);
        // A new lazy holder is not yet computed, so the code is read again the first time it is
        // used.
        RestrictedCode.code = kotlin.LazyKt.lazy(CodeCheckCall.INSTANCE);
        // Zero means no unlock is recorded.
        RestrictedCode.lastUnlockTime = 0L;
        LocaleHelper.cachedRtl = null;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work posted during startup run before the test goes on.
        idle(1000);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Types the digits into the latest four-digit dialog with the remote's digit keys. */
    private static Dialog typeDigits(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char c : digits.toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so '7' becomes KEYCODE_0 + 7, which is
            // KEYCODE_7; digits must be '0' to '9'.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
            // Runs what the key posted before the next digit is sent.
            idle(10);
        }
        return dialog;
    }

    private static void setNewCode(MainActivity activity, String code, Runnable done) {
        // The Runnable is wrapped to return Unit, as the Kotlin callback type needs.
        RestrictedCode.INSTANCE.promptNewCode(activity, 1, () -> {
            done.run();
            return Unit.INSTANCE;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entry)).setText(code);
        dialog.findViewById(R.id.btn_apply).performClick();
        // Runs the work posted by the apply click, so the callback has run by the time this
        // returns.
        idle(10);
    }

    @Test
    public void newCodeLocksUntilTheCodeIsEntered() {
        MainActivity activity = start();
        // While no code is stored, nothing is locked.
        assertFalse("no code set: unlocked", RestrictedCode.INSTANCE.isLocked());

        AtomicInteger stored = new AtomicInteger();
        setNewCode(activity, "1234", stored::incrementAndGet);
        // The done callback ran exactly once, after the code was stored.
        assertEquals(1, stored.get());
        assertEquals("1234", AppSettings2.restrictedCode.getString(false));
        assertTrue(RestrictedCode.INSTANCE.isLocked());

        AtomicInteger opened = new AtomicInteger();
        RestrictedCode.INSTANCE.checkCodeAndRun(activity, () -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        });
        Dialog prompt = typeDigits("9999");
        assertTrue("a wrong code keeps the prompt open", prompt.isShowing());
        // The protected action has not run.
        assertEquals(0, opened.get());

        typeDigits("1234");
        idle(10);
        assertFalse(prompt.isShowing());
        assertEquals(1, opened.get());
        // Once the right code is typed, the dialog closes, the action runs once, and the lock
        // lifts.
        assertFalse("unlocked for the unlock period", RestrictedCode.INSTANCE.isLocked());

        // Unlocked: the next protected action runs without a prompt.
        RestrictedCode.INSTANCE.checkCodeAndRun(activity, () -> {
            opened.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(2, opened.get());
        // No new dialog opened; the latest is still the closed prompt.
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // The unlock period (10 minutes) runs out.
        RestrictedCode.lastUnlockTime -= 11 * 60_000L;
        // Moving the last unlock back 11 minutes puts it past the 10-minute period.
        assertTrue(RestrictedCode.INSTANCE.isLocked());
    }

    @Test
    public void invalidNewCodeIsRefusedAndAskedAgainTwice() {
        MainActivity activity = start();
        AtomicInteger stored = new AtomicInteger();
        // The letter makes the code invalid: it is not stored, the done callback does not run, and
        // the toast repeats the entry.
        setNewCode(activity, "12a4", stored::incrementAndGet);
        assertEquals(0, stored.get());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("12a4"));
        assertFalse(RestrictedCode.INSTANCE.isLocked());

        // Asked again after 1.5 s, twice, with the wrong entries each time; then no more.
        int prompts = 0;
        // At most three passes. Each one waits 1.6 s, just past the 1.5 s delay before asking
        // again, and stops once no new dialog appears. Each time it enters "123", which has too
        // few digits to be valid.
        for (int i = 0; i < 3; i++) {
            Dialog before = ShadowDialog.getLatestDialog();
            idle(1600);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest == before) {
                break;
            }
            prompts++;
            ((EditText) latest.findViewById(R.id.entry)).setText("123");
            latest.findViewById(R.id.btn_apply).performClick();
        }
        assertEquals(2, prompts);
        assertEquals(0, stored.get());
        // After the refusals, the stored code is still the setting's default.
        assertEquals(AppSettings2.restrictedCode.getDefault(), AppSettings2.restrictedCode.getString(false));
    }

    /**
     * Finds the section by its child whose setting is pipStartSetting, the setting this test later
     * fills with the child-mode number.
     */
    private static SettingsItem childModeSection() {
        for (SettingsItem item : new SettingsScreen().children) {
            if (item.children != null) {
                for (SettingsItem child : item.children) {
                    if (child.setting == AppSettings2.pipStartSetting) {
                        return item;
                    }
                }
            }
        }
        throw new AssertionError("no child mode section in the settings");
    }

    private static View findText(View view, String text) {
        // contentEquals compares the characters, so styled text also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows text in the latest dialog; false when no row shows it. */
    private static boolean clickRow(String text) {
        View view = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Climbs to the nearest parent with a click listener, since the text view itself may have
        // none.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // Null when no view shows the text or no ancestor takes clicks.
        if (view == null) {
            return false;
        }
        view.performClick();
        idle(100);
        return true;
    }

    @Test
    public void childModeNeedsItsNumberAndLimitsTheCategories() {
        MainActivity activity = start();
        String enter = activity.getString(R.string.cfg_enter_child_mode);
        SettingsItem section = childModeSection();

        // Without a child-mode number the entry is not offered.
        section.show(activity, null);
        // With no number set, the enter row is missing, so the click fails.
        assertFalse(clickRow(enter));
        assertFalse(AppSettings2.childModeEnabled.getBoolean(false));

        AppSettings2.options.set(AppSettings2.pipStartSetting, "4321", false);
        section.show(activity, null);
        assertTrue(clickRow(enter));
        idle(100);
        assertTrue(AppSettings2.childModeEnabled.getBoolean(false));
        List<CategoryItem> categories = ChannelGuide.listChannels$default(ChannelRepository.guide, false, false, false, 7);
        // In child mode, one category is left.
        assertEquals(1, categories.size());

        // The settings now open only after the child-mode number.
        Dialog home = ShadowDialog.getLatestDialog();
        // With child mode on, this opens the number prompt instead of the menu.
        SettingsMenu.instance.showSettings(activity, false);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(home, prompt);
        assertEquals(activity.getString(R.string.child_mode_unlock_cfg),
                ((TextView) prompt.findViewById(R.id.title)).getText().toString());
        typeDigits("1234");
        assertTrue(prompt.isShowing());
        // A wrong number keeps the same prompt open and opens no other dialog.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        typeDigits("4321");
        assertFalse(prompt.isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, menu);
        // The right number closes the prompt and opens the settings menu as a new dialog.
        assertTrue(menu.isShowing());

        // Leaving child mode from its section restores the categories.
        section.show(activity, null);
        assertTrue(clickRow(activity.getString(R.string.cfg_exit_child_mode)));
        assertFalse(AppSettings2.childModeEnabled.getBoolean(false));
        // After leaving child mode, more than one category is listed again.
        assertTrue(ChannelGuide.listChannels$default(ChannelRepository.guide, false, false, false, 7).size() > 1);
    }
}
