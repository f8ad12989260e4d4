package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host does: the application named in the manifest is created, the launcher
 * activity is launched with the launcher intent, and the main looper runs the start-up. Prints the
 * texts the home screen shows and writes a screenshot to target/app-start.png.
 *
 * The app's classes are named by their names, not linked, so that this class compiles while they
 * are still outside the compile set; until they are in it, the test is skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "television-w960dp-h540dp-land-mdpi")
public class AppStartTest {
    private static final String APP = "studio.daldefen.ottnavigator.App";
    private static final String MAIN = "studio.daldefen.ottnavigator.MainActivity";
    private static final String HOME = "app.player.HomeFragment";

    @BeforeClass
    public static void appIsBuilt() {
        boolean built;
        try {
            Class.forName(MAIN, false, AppStartTest.class.getClassLoader());
            Class.forName(APP, false, AppStartTest.class.getClassLoader());
            built = true;
        } catch (ClassNotFoundException e) {
            built = false;
        }
        assumeTrue("the app's classes are not in the compile set yet", built);
    }

    @Test
    public void homeScreenShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(APP, app.getClass().getName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> mainClass = (Class<? extends Activity>) Class.forName(MAIN);
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(mainClass, launch).setup();
        Activity activity = controller.get();

        // The start-up posts to the main looper and works on background threads: let both run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Fragment home = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull("no fragment on the home screen", home);
        assertEquals(HOME, home.getClass().getName());
        assertTrue(home.isResumed());

        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Home screen texts (" + texts.size() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        assertFalse("the home screen shows no text", texts.isEmpty());

        File out = new File("target/app-start.png");
        out.getParentFile().mkdirs();
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath() + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    /** The texts of the shown text views, in layout order. */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
