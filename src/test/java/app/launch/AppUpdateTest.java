package app.launch;

import static app.settings.SheetDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.settings.GuideState;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import kotlin.io.FilesKt;
import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J19: the update check asks the update server, downloads a newer build and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class AppUpdateTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = startApp();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // only what the update starts is looked at
        }
        // The update server's addresses, as the build's configuration sets them.
        AppUpdater.updateUrl = () -> server.url("/update.json").toString();
        AppUpdater.apkUrl = info -> server.url("/app-" + info.build + ".apk").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body).setHeader("Content-Type", "application/json");
    }

    private void check() {
        UpdateCheckAction.INSTANCE.invoke(new GuideState(activity));
    }

    @Test
    public void newerBuildIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "PK\u0003\u0004 a newer build".getBytes("UTF-8");
        server.enqueue(json("{\"stable\":{\"version\":\"2.0\",\"build\":7,\"timestamp\":1700000000}}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        check();

        assertTrue(waitFor(5000, () -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer reads the downloaded file through the app's file provider.
        assertEquals(activity.getPackageName() + ".updates", install.getData().getAuthority());
        assertArrayEquals(apk, FilesKt.readBytes(new File(activity.getFilesDir(), install.getData().getLastPathSegment())));
        assertEquals("/update.json", server.takeRequest().getPath());
        assertEquals("/app-7.apk", server.takeRequest().getPath());
    }

    @Test
    public void onlyANewerBuildOfTheChosenChannelIsTaken() throws Exception {
        String channels = "{\"stable\":{\"version\":\"1.0\",\"build\":1},\"beta\":{\"version\":\"3.0b\",\"build\":9}}";
        // No channel chosen: the first one counts, and it is not newer than the running build.
        server.enqueue(json(channels));
        check();
        assertTrue(waitFor(5000, () -> activity.getString(R.string.no_updates).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.getRequestCount());
        server.takeRequest();

        // The beta channel chosen: its newer build is fetched, but a failed download installs nothing.
        AppUpdater.UPDATE_PREF.setValue("beta");
        server.enqueue(json(channels));
        server.enqueue(new MockResponse().setResponseCode(404));
        check();
        server.takeRequest();
        assertEquals("/app-9.apk", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        waitFor(1000, () -> false);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
