package app.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.player.AppFlags;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** Test driver: starts the app and works its sheets and text dialogs as a user does. */
public final class SheetDriver {
    private SheetDriver() {
    }

    /** Launches the home screen as the launcher does and lets the start-up run. */
    public static MainActivity startApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        waitFor(3000, () -> false);
        return activity;
    }

    /** Runs the main looper (its clock too) and lets the app's worker threads run until done or timeout. */
    public static boolean waitFor(long millis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog shown last, once it shows. */
    public static Dialog shown() {
        waitFor(5000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The title of the sheet shown last. */
    public static String title(Dialog sheet) {
        return ((TextView) sheet.findViewById(R.id.title)).getText().toString();
    }

    /** The row titles of a sheet, in order. */
    public static List<String> rows(Dialog sheet) {
        List<String> titles = new ArrayList<>();
        ViewGroup list = sheet.findViewById(R.id.list_holder);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.menu_item_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The details line of the row with this title. */
    public static String details(Dialog sheet, String title) {
        return ((TextView) row(sheet, title).findViewById(R.id.menu_item_details)).getText().toString();
    }

    /** Clicks the row with this title. */
    public static void click(Dialog sheet, String title) {
        row(sheet, title).findViewById(R.id.menu_item_holder).performClick();
        waitFor(300, () -> false);
    }

    /** Types text into the text dialog shown last and applies it. */
    public static void enter(String text) {
        Dialog dialog = shown();
        ((EditText) dialog.findViewById(R.id.entry)).setText(text);
        dialog.findViewById(R.id.btn_apply).performClick();
        waitFor(300, () -> false);
    }

    /**
     * Goes on behind the licence check, whose stand-in always refuses: once the start-up has
     * stopped trusting the stored premium (flag 0x40, 2 s after the start), the app is put back in
     * the state of a premium that the service confirmed.
     */
    public static void behindTheLicenceCheck() {
        if (!waitFor(10000, () -> (AppFlags.flags & 0x40) != 0)) {
            throw new AssertionError("the start-up never ran");
        }
        AppFlags.flags &= ~0x40;
        AppSettings.premium.set(true);
    }

    /**
     * Picks the engine in the settings' codec row. Its section is a premium entry and the licence
     * stand-in refuses, so this begins behind that gate, at the section as the gate opens it.
     */
    public static void chooseCodec(Activity activity, int engine) {
        new PlayerSettings().show(activity, null);
        click(shown(), activity.getString(R.string.settings_codec));
        click(shown(), activity.getString(engine));
    }

    private static View row(Dialog sheet, String title) {
        ViewGroup list = sheet.findViewById(R.id.list_holder);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.menu_item_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(sheet));
    }
}
