package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static studio.daldefen.ottnavigator.PlaylistServer.entry;
import static studio.daldefen.ottnavigator.PlaylistServer.idle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.analytics.Analytics;
import app.channels.Channel;
import app.channels.Programme;
import app.channels3.ChannelEditorTest;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launcher.PipController;
import app.player.AppBase;
import app.player2.ExoCodec;
import app.player2.MediaSourceFactory;
import app.player2.StreamPlayer;
import app.player2.SystemCodec;
import app.settings.AppSettings2;
import app.settings.AutoStartSystemPipTitle;
import app.settings.SheetDriver;
import app.vlc.VlcCodec;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import wl.ukrainske.tv.R;

/** J10: live and catch-up playback in PlayerActivity, from a playlist served on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class PlayerTest {
    private PlaylistServer server;

    @Before
    public void serve() throws Exception {
        server = new PlaylistServer(
                entry("user-agent=\"TestAgent\" http-referrer=\"http://ref.test/\"", "One", "one.m3u8")
                + entry("catchup=\"archive\"", "Two", "two.mpd")
                + entry("", "Three", "three.m3u8"));
    }

    @After
    public void stop() throws Exception {
        // Menus close themselves on the app's timer, which outlives the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        AppSettings2.codecSetting.set(null);
        ChannelRepository.settings.setChannelNumber(ChannelGuide.findProgram$default(ChannelRepository.guide, "two", null, 2), null);
        server.close();
    }

    private static PlayerActivity play(String channel) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("channel", channel);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        idle(500);
        return activity;
    }

    private static void press(PlayerActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void channelPlaysAndNumberKeySwitches() throws Exception {
        PlayerActivity activity = play("one");
        // The default engine is ExoPlayer; the .m3u8 address is fetched with the channel's agent
        // and referrer.
        RecordedRequest stream = server.await("/one.m3u8");
        assertNotNull("the stream was not requested", stream);
        assertEquals("TestAgent", stream.getHeader("User-Agent"));
        assertEquals("http://ref.test/", stream.getHeader("Referer"));
        ExoCodec codec = (ExoCodec) activity.getPlayer();
        assertEquals(server.url("one.m3u8"), codec.player.getCurrentMediaItem().localConfiguration.uri.toString());

        // Digit keys are a premium feature (the licence stand-in refuses): the key only shows the
        // notice.
        press(activity, KeyEvent.KEYCODE_3);
        idle(3500);
        assertEquals("one", activity.getSession().channel.name);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.feature_requires_premium)));

        // A key bound to number entry opens the entry; digit 3 then picks the third channel of the
        // category once the entry times out.
        Analytics.INSTANCE.put("key" + KeyEvent.KEYCODE_PROG_BLUE, "number_entry");
        press(activity, KeyEvent.KEYCODE_PROG_BLUE);
        Dialog entry = ShadowDialog.getLatestDialog();
        assertTrue(entry.isShowing());
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        entry.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_3));
        idle(3500);
        assertFalse(entry.isShowing());
        assertEquals("three", activity.getSession().channel.name);
        assertNotNull("the new channel's stream was not requested", server.await("/three.m3u8"));
    }

    /** A live stream that has no segments yet: it opens without an error and waits. */
    private static final String LIVE = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n";

    @Test
    public void upDownAndChannelKeysOpenTheNeighbouringChannels() throws Exception {
        server.files.put("/one.m3u8", LIVE);
        server.files.put("/three.m3u8", LIVE);
        PlayerActivity activity = play("one");
        // Down and channel down go back in the category, wrapping from its first channel to its
        // last; up and channel up go forward. The strip's channel opens once it times out.
        int[] keys = {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN, KeyEvent.KEYCODE_DPAD_UP};
        String[] opened = {"three", "one", "three", "one"};
        for (int i = 0; i < keys.length; i++) {
            press(activity, keys[i]);
            assertTrue(activity.getQuickSwitchView().isShowing());
            idle(3500);
            assertEquals(opened[i], activity.getSession().channel.name);
        }

        // The mouse wheel turned down over the player lowers the volume a step.
        AudioManager audio = AppBase.getInstance().getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        MotionEvent.PointerCoords wheel = new MotionEvent.PointerCoords();
        wheel.setAxisValue(MotionEvent.AXIS_VSCROLL, -1f);
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_SCROLL, 1,
                new MotionEvent.PointerProperties[] {new MotionEvent.PointerProperties()}, new MotionEvent.PointerCoords[] {wheel},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_MOUSE, 0)));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pipMenuOpensTheSecondViewAndClosesIt() throws Exception {
        server.files.put("/one.m3u8", LIVE);
        server.files.put("/three.m3u8", LIVE);
        PlayerActivity activity = play("one");
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        idle(3500);
        // The in-app entry of the menu's PiP sheet shows the channel watched before in the second
        // view, not the system's PiP window. The menu's PiP entry is premium's. The signing check,
        // which fails on this build, blocks premium entries once it has run: behind it, right
        // before each click, as its later runs block again.
        SheetDriver.behindTheLicenceCheck();
        String pip = activity.getString(R.string.player_menu_pip_title);
        press(activity, KeyEvent.KEYCODE_MENU);
        idle(2100);
        ChannelRepository.disabled = false;
        clickEntry(ShadowDialog.getLatestDialog(), pip);
        ChannelRepository.disabled = false;
        clickEntry(ShadowDialog.getLatestDialog(), pip);
        idle(500);
        PipController second = activity.mediaSessionHolder.getValue();
        assertTrue(second.isShowing());
        assertEquals("one", second.getSource().name);
        assertFalse(activity.isInPictureInPictureMode());
        assertEquals("three", activity.getSession().channel.name);

        // With the view showing, the sheet's first entry names its channel and closes it.
        press(activity, KeyEvent.KEYCODE_MENU);
        idle(2100);
        ChannelRepository.disabled = false;
        clickEntry(ShadowDialog.getLatestDialog(), pip);
        ChannelRepository.disabled = false;
        clickEntry(ShadowDialog.getLatestDialog(), activity.getString(R.string.player_menu_pip_on_details));
        assertFalse(second.isShowing());
    }

    @Test
    public void leavingThePlayerEntersSystemPipWithTheSettingOn() throws Exception {
        server.files.put("/one.m3u8", LIVE);
        MainActivity home = SheetDriver.startApp();
        Intent intent = new Intent(home, PlayerActivity.class).putExtra("channel", "one");
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        idle(500);
        // This is for premium users.
        SheetDriver.behindTheLicenceCheck();
        player.userLeaving();
        assertFalse(player.get().isInPictureInPictureMode());

        // The settings' row turns it on; leaving the player then enters the system's PiP.
        home.currentFragment().sideMenu.settingsButton.performClick();
        SheetDriver.click(SheetDriver.shown(), home.getString(R.string.settings_extended));
        SheetDriver.click(SheetDriver.shown(), (String) AutoStartSystemPipTitle.INSTANCE.invoke(null));
        player.userLeaving();
        assertTrue(player.get().isInPictureInPictureMode());
    }

    @Test
    public void engineFollowsSettingThenChannelChoice() throws Exception {
        // The settings' codec row names libVLC: its stand-in plays the channel's address.
        MainActivity home = SheetDriver.startApp();
        SheetDriver.chooseCodec(home, R.string.play_switch_codec_vlc);
        String two = server.url("two.mpd");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(two), new ShadowMediaPlayer.MediaInfo(60000, 0));
        PlayerActivity activity = play("two");
        VlcCodec vlc = (VlcCodec) activity.getPlayer();
        assertTrue(vlc.isPlaying());

        // The overlay menu's codec switch keeps the system player for this channel and reopens the
        // stream with it.
        press(activity, 241);
        clickEntry(ShadowDialog.getLatestDialog(), activity.getString(R.string.cfg_codec_system));
        idle(500);
        SystemCodec system = (SystemCodec) activity.getPlayer();
        assertEquals(two, shadowOf(system.videoView).getVideoURIString());
        assertEquals(Integer.valueOf(5), ChannelRepository.cache.getOrCreateChannel(activity.getSession().channel).codec);

        // Opened again, the channel's own choice wins over the setting; another channel keeps it.
        activity.finish();
        assertTrue(play("two").getPlayer() instanceof SystemCodec);
        assertTrue(play("three").getPlayer() instanceof VlcCodec);

        // The system player chosen in the row opens for every other channel.
        SheetDriver.chooseCodec(home, R.string.cfg_codec_system);
        assertTrue(play("three").getPlayer() instanceof SystemCodec);
    }

    @Test
    public void sourceTypeFollowsAddress() {
        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, "one", null, 2);
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(source(context, channel, "http://h.test/live/index.m3u8") instanceof HlsMediaSource);
        assertTrue(source(context, channel, "http://h.test/live/manifest.mpd") instanceof DashMediaSource);
        assertTrue(source(context, channel, "http://h.test/live/stream.ism/Manifest") instanceof SsMediaSource);
        assertTrue(source(context, channel, "rtsp://h.test/cam") instanceof RtspMediaSource);
        assertTrue(source(context, channel, "http://h.test/film.mp4") instanceof ProgressiveMediaSource);
    }

    private static MediaSource source(Context context, Channel channel, String url) {
        return MediaSourceFactory.createMediaSource(MediaSourceFactory.INSTANCE, context, url, StreamPlayer.SourceType.AUTO, channel, null, null, null, 112);
    }

    @Test
    public void catchUpPlaysArchiveAndFailedStreamIsRetried() throws Exception {
        // A programme of a channel with archive catch-up plays from the archive address.
        int start = (int) (System.currentTimeMillis() / 1000L) - 7200;
        Programme show = new Programme("News at six", start, start + 1800, "two");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("channel", "two").putExtra("show", show).putExtra("mode", false);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        String archive = "/two.mpd?archive=" + start + "&archive_end=" + (start + 1800);
        assertNotNull("the archive was not requested", server.await(archive));
        assertEquals(1, activity.getSession().mode);

        // The archive answers 404: the stream is opened again three times, then the error stays.
        idle(60000);
        assertEquals(3, activity.retryCount);
        int requested = server.counts.get(archive);
        idle(20000);
        assertEquals(requested, (int) server.counts.get(archive));
    }

    @Test
    public void vodPlaysWithItsAgentAndRestartsAfterAnError() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class)
                .putExtra("vod_url", server.url("film.mp4")).putExtra("vod_ua", "FilmAgent").putExtra("vod_title", "The Film");
        VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        RecordedRequest film = server.await("/film.mp4");
        assertNotNull("the film was not requested", film);
        assertEquals("FilmAgent", film.getHeader("User-Agent"));

        // The film answers 404: the error is shown with the external-player hint and the film is
        // opened again.
        String hint = activity.getString(R.string.error_this_video_requires_external_player);
        for (int i = 0; i < 40 && !ShadowToast.showedToast(hint + "\n" + "Response code: 404"); i++) {
            idle(500);
        }
        assertTrue(ShadowToast.showedToast(hint + "\n" + "Response code: 404"));
        int requested = server.counts.get("/film.mp4");
        idle(3000);
        assertTrue(server.counts.get("/film.mp4") > requested);
    }

    /** Clicks the entry of the shown menu or sheet whose title is text. */
    private static void clickEntry(Dialog menu, String text) throws InterruptedException {
        View entry = ChannelEditorTest.findRow(menu.getWindow().getDecorView(), text);
        if (entry == null) {
            throw new AssertionError("no menu entry " + text);
        }
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        idle(300);
    }
}
