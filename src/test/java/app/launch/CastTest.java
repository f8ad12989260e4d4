package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static studio.daldefen.ottnavigator.PlaylistServer.entry;
import static studio.daldefen.ottnavigator.PlaylistServer.idle;

import android.content.Intent;

import app.settings.AppSettings2;
import app.support.CastState;
import app.vod.parse.CatalogItem;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import com.google.android.gms.cast.framework.CastContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.PlaylistServer;
import wl.ukrainske.tv.R;

/**
 * J18: casting to a cast device (the cast stand-in: a session connects only when the test says
 * so). Sending to the device is premium and the licence stand-in refuses, so those steps start
 * behind the gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class CastTest {
    private PlaylistServer server;
    private CastContext context;

    @Before
    public void start() throws Exception {
        server = new PlaylistServer(entry("", "One", "one.m3u8"));
        idle(500);
        context = CastContext.getSharedInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() throws Exception {
        context.setCastState(com.google.android.gms.cast.framework.CastState.NO_DEVICES_AVAILABLE);
        AppSettings2.CAST_AUTOPLAY.set(null);
        server.close();
    }

    @Test
    public void liveChannelGoesToTheConnectedDevice() throws Exception {
        AppSettings2.CAST_AUTOPLAY.set(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("channel", "one");
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle(500);
        // The start-up sets casting up with the options the manifest's provider gives.
        assertTrue(CastState.available);
        CastPlayer cast = CastState.castPlayer;
        assertNotNull(cast);
        assertEquals("CC1AD845", context.getCastOptions().getReceiverApplicationId());
        assertTrue(context.getCastOptions().getStopReceiverApplicationWhenEndingSession());
        assertFalse(cast.isCastSessionAvailable());

        // A session connects while a channel plays, with autoplay on: without premium only the
        // notice shows and nothing is sent.
        context.setCastState(com.google.android.gms.cast.framework.CastState.CONNECTED);
        idle(500);
        assertTrue(cast.isCastSessionAvailable());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.feature_requires_premium)));
        assertNull(cast.getCurrentMediaItem());

        // Behind the gate: the channel's stream goes to the device, titled with its name.
        new PlaybackLauncher(activity.getSession(), cast).invoke();
        idle(200);
        MediaItem sent = cast.getCurrentMediaItem();
        assertEquals(server.url("one.m3u8"), sent.localConfiguration.uri.toString());
        assertEquals("One", sent.mediaMetadata.title.toString());

        // Once the player screen is closing nothing more is sent.
        activity.finish();
        new CastPlayTask(null, null, new java.lang.ref.WeakReference<>(activity), cast, activity.getSession(), server.url("other.m3u8")).run();
        assertEquals(server.url("one.m3u8"), cast.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void vodItemGoesToTheConnectedDevice() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(500);
        // Behind the premium gate of the VOD player.
        CastPlayer cast = CastState.castPlayer;
        CatalogItem film = new CatalogItem(null, null);
        film.record.title = "The Film";
        context.setCastState(com.google.android.gms.cast.framework.CastState.CONNECTED);
        new ChromecastPlayTask(null, null, null, cast, film, "http://h.test/film.mp4").run();
        MediaItem sent = cast.getCurrentMediaItem();
        assertEquals("http://h.test/film.mp4", sent.localConfiguration.uri.toString());
        assertEquals("The Film", sent.mediaMetadata.title.toString());
    }
}
