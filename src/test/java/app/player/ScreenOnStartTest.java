package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import app.settings.AppSettings2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import studio.daldefen.ottnavigator.MainActivity;

/**
 * J21, start on screen-on: the start-up registers BootReceiver at run time for one action when
 * "run at boot" is on, and takes it away when it is off. The action is hidden behind StringDecoder,
 * whose stand-in gives placeholders, so the test sends whatever action the receiver was registered
 * for and checks what the receiver does with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ScreenOnStartTest {

    /** The start-up runs on the app's executor a little after the first screen resumes. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    private static List<ShadowApplication.Wrapper> bootReceivers(Application app) {
        List<ShadowApplication.Wrapper> found = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof BootReceiver) {
                found.add(wrapper);
            }
        }
        return found;
    }

    @Test
    public void startUpRegistersTheReceiverWhileRunAtBootIsOn() throws Exception {
        AppBase app = (AppBase) RuntimeEnvironment.getApplication();
        AppSettings2.options.set(AppSettings2.START_ON_BOOT, true, false);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        idle();

        List<ShadowApplication.Wrapper> registered = bootReceivers(app);
        assertEquals("one BootReceiver registered at start", 1, registered.size());
        BroadcastReceiver receiver = registered.get(0).getBroadcastReceiver();
        assertTrue(receiver == app.receiver.getValue());
        assertEquals(1, registered.get(0).getIntentFilter().countActions());
        String action = registered.get(0).getIntentFilter().getAction(0);

        // The registered action reaches the receiver. Its own check compares it with a second hidden
        // text (and that text's hash); the stand-in's placeholders can't pass it, so nothing starts.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(action)));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second start-up run replaces the registration rather than adding one.
        new AppStartup(app).invoke();
        assertEquals(1, bootReceivers(app).size());

        // With the setting off the start-up takes the receiver away.
        AppSettings2.options.set(AppSettings2.START_ON_BOOT, false, false);
        new AppStartup(app).invoke();
        assertTrue(bootReceivers(app).isEmpty());
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(action)));
    }
}
