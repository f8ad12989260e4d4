package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static studio.daldefen.ottnavigator.PlaylistServer.entry;
import static studio.daldefen.ottnavigator.PlaylistServer.idle;

import android.content.ClipboardManager;
import android.content.Context;

import app.channels.Channel;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.settings.AppSettings2;
import app.settings.SheetDriver;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import strings.StringDecoder;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlaylistServer;
import wl.ukrainske.tv.R;

/** J17: a stream opened in another app, or copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ExternalAppTest {
    private PlaylistServer server;
    private MainActivity activity;
    private Channel one;

    @Before
    public void start() throws Exception {
        server = new PlaylistServer(entry("", "One", "one.m3u8"));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        one = ChannelGuide.findProgram$default(ChannelRepository.guide, "one", null, 2);
    }

    @After
    public void stop() throws Exception {
        AppSettings2.codecSetting.set(null);
        AppSettings2.PREFERRED_HANDLER_KEY.set(null);
        server.close();
    }

    /** Opens the channel as a pick in a list does. */
    private void open() throws InterruptedException {
        PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 0, one, null, null, 0L, null, false, false, 0, 1016);
        idle(500);
    }

    @Test
    public void externalPlayerGetsTheStream() throws Exception {
        // With the external player chosen in the settings' codec row, the stream goes to the
        // first app of the list, for a result, restricted to its package, titled with the
        // programme on now.
        SheetDriver.chooseCodec(activity, R.string.settings_codec_external);
        List<ExternalAppLauncher.Target> targets = ExternalAppLauncher.handlers.getValue();
        open();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1004, sent.requestCode);
        assertEquals(server.url("one.m3u8"), sent.intent.getDataString());
        assertEquals(targets.get(0).packageName, sent.intent.getPackage());
        String now = ChannelGuide.currentEntry$default(ChannelRepository.guide, one, false, 0L, 6).formatTitle();
        assertEquals(now, sent.intent.getStringExtra(StringDecoder.decode(-3003156345120420156L)));
        // That is the only screen started: the app's own player is not.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A preferred app is used instead: the last of the list opens the stream without asking
        // for a result.
        AppSettings2.PREFERRED_HANDLER_KEY.set(targets.get(6).key);
        open();
        ShadowActivity.IntentForResult view = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(-1, view.requestCode);
        assertEquals(server.url("one.m3u8"), view.intent.getDataString());
        assertNull(view.intent.getPackage());
    }

    @Test
    public void clipboardAndAddresslessRequests() {
        // Copying is switched off in this white-label build: nothing is copied and nothing opens.
        AppSettings2.PREFERRED_HANDLER_KEY.set(StringDecoder.decode(-3003158084582175036L));
        ExternalAppLauncher.Request request = new ExternalAppLauncher.Request(activity, false).withUri(server.url("one.m3u8"));
        assertFalse(ExternalAppLauncher.launch(request, 0));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A request whose address is blank opens nothing.
        AppSettings2.PREFERRED_HANDLER_KEY.set(null);
        assertFalse(ExternalAppLauncher.launch(new ExternalAppLauncher.Request(activity, false).withUri("  "), 0));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
