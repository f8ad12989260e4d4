package app.backup;

import static app.settings.SheetDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.settings.AppSettings2;
import app.settings.ExportBackupIntent;
import app.settings.GuideState;
import app.settings.ImportBackupIntent;
import app.settings.ProviderActionDialog;
import app.settings.ProviderUrlDialog;
import app.settings.ResetCachedSessionState;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J16: backup and restore through the backup server, a local file and a user's URL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class BackupTest {
    private final MockWebServer server = new MockWebServer();
    /** What the server holds: the bodies it was sent. */
    private final List<String> received = new ArrayList<>();
    private MainActivity activity;
    private boolean checkRan;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = startApp();
        // The app's server setting points at the backup server, as its settings entry sets it.
        AppSettings2.options.set(AppSettings2.customUrl, server.url("/").toString(), true);
        ResetCachedSessionState.INSTANCE.invoke(new GuideState(activity));
        // Something to back up: a setting and a playlist.
        AppSettings2.options.set(AppSettings2.hideSdChannels, true, true);
        PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist("_playlist", "Backup list", null, null, null, null, null, null, 124);
        playlist.url = "http://127.0.0.1/list.m3u";
        PlaylistRepository.INSTANCE.add(playlist, AppSettings2.options.getPreferences());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The one form value, or the whole body, of a request. */
    private static String value(RecordedRequest request) throws Exception {
        String body = request.getBody().readUtf8();
        String type = request.getHeader("Content-Type");
        return type != null && type.startsWith("application/x-www-form-urlencoded")
                ? URLDecoder.decode(body.substring(body.indexOf('=') + 1), "UTF-8") : body;
    }

    /**
     * The signing check fails on this build and blocks backups and restores
     * (ChannelRepository.disabled). Once it has run, the test goes on behind it; this is called
     * right before each step that reaches SettingsCodec, since later checks block again.
     */
    private void behindTheSigningCheck() {
        if (!checkRan) {
            assertTrue(waitFor(10000, () -> ChannelRepository.disabled));
            checkRan = true;
        }
        ChannelRepository.disabled = false;
    }

    /** Runs step behind the checks, again while a later check blocked it meanwhile. */
    private void behindTheSigningCheck(Runnable step) {
        do {
            behindTheSigningCheck();
            step.run();
        } while (ChannelRepository.disabled);
    }

    /** Starts a backup file intent and answers it with file, as the file picker would. */
    private static void pickFile(ShadowActivity shadow, Runnable intent, int requestCode, File file) {
        intent.run();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Forgets what was backed up, so the restore has something to bring back. */
    private static void changeEverything() {
        AppSettings2.options.set(AppSettings2.hideSdChannels, false, true);
        PlaylistRepository.INSTANCE.remove(PlaylistRepository.INSTANCE.getPlaylists(false).get(0), AppSettings2.options.getPreferences());
        assertTrue(PlaylistRepository.INSTANCE.getPlaylists(false).isEmpty());
    }

    /** Picks "everything" in the restore sheet and checks that it came back. */
    private void restoreEverything() {
        Dialog restore = shown();
        assertEquals(activity.getString(R.string.restore_state), title(restore));
        behindTheSigningCheck();
        click(restore, activity.getString(R.string.category_by_unsorted));
        assertTrue(waitFor(5000, () -> activity.getString(R.string.feature_requires_restart).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppSettings2.hideSdChannels.getBoolean(true));
        assertEquals("Backup list", PlaylistRepository.INSTANCE.getPlaylists(false).get(0).name);
    }

    /**
     * Answers no to protecting the backup with a password (a protected one can't be made here: the
     * cipher's name is one of the hidden strings).
     */
    private void answerNoPassword() {
        Dialog question = shown();
        assertEquals(activity.getString(R.string.ask_add_pwd_to_protect_data), title(question));
        click(question, activity.getString(R.string.no));
    }

    @Test
    public void backupGoesToTheServerAndComesBackByCode() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    String value = value(request);
                    if (received.isEmpty()) {
                        received.add(value);
                        return new MockResponse().setBody("123456");
                    }
                    return "123456".equals(value) ? new MockResponse().setBody(received.get(0)) : new MockResponse().setResponseCode(404);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        // The signing check fails on this build and blocks backups: nothing is sent.
        assertTrue(waitFor(10000, () -> ChannelRepository.disabled));
        new BackupMenu(activity, true, false, null, null, 12).showBackupMenu();
        click(shown(), activity.getString(R.string.category_by_unsorted));
        answerNoPassword();
        assertTrue(waitFor(5000, () -> activity.getString(R.string.nothing_to_backup).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, server.getRequestCount());

        // Behind the check, the backup is sent and the server's code is shown.
        new BackupMenu(activity, true, false, null, null, 12).showBackupMenu();
        click(shown(), activity.getString(R.string.category_by_unsorted));
        behindTheSigningCheck();
        answerNoPassword();
        assertTrue(waitFor(5000, () -> received.size() == 1 && shown().findViewById(R.id.qr_code_text) != null));
        assertEquals("123456", ((TextView) shown().findViewById(R.id.qr_code_text)).getText().toString());
        assertTrue(received.get(0).startsWith("0>"));
        changeEverything();

        // A wrong code brings nothing; the right one brings the backup back.
        new BackupMenu(activity, true, false, null, null, 12).promptForLocation();
        enter("654321");
        assertTrue(waitFor(5000, () -> activity.getString(R.string.error_occurred).equals(ShadowToast.getTextOfLatestToast())));
        new BackupMenu(activity, true, false, null, null, 12).promptForLocation();
        enter("123456");
        restoreEverything();
    }

    @Test
    public void backupIsExportedToAFileAndImportedBack() throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        File file = new File(activity.getCacheDir(), "backup.txt");
        GuideState state = new GuideState(activity);

        behindTheSigningCheck(() -> pickFile(shadow, () -> ExportBackupIntent.INSTANCE.invoke(state), 1012, file));
        String backup = FilesKt.readText(file, Charsets.UTF_8);
        assertTrue(backup.startsWith("0>"));
        changeEverything();

        // A file that is no backup is refused and changes nothing.
        File broken = new File(activity.getCacheDir(), "broken.txt");
        FilesKt.writeText(broken, "0>not a backup", Charsets.UTF_8);
        behindTheSigningCheck(() -> pickFile(shadow, () -> ImportBackupIntent.INSTANCE.invoke(state), 1013, broken));
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(PlaylistRepository.INSTANCE.getPlaylists(false).isEmpty());

        behindTheSigningCheck(() -> pickFile(shadow, () -> ImportBackupIntent.INSTANCE.invoke(state), 1013, file));
        assertEquals(activity.getString(R.string.feature_requires_restart), ShadowToast.getTextOfLatestToast());
        assertTrue(AppSettings2.hideSdChannels.getBoolean(true));
        assertEquals("Backup list", PlaylistRepository.INSTANCE.getPlaylists(false).get(0).name);
    }

    @Test
    public void backupIsSavedAtAUserUrlAndLoadedBack() throws Exception {
        List<String> served = new ArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    if ("POST".equals(request.getMethod())) {
                        received.add(value(request));
                        return new MockResponse().setBody("200");
                    }
                    return new MockResponse().setBody(served.remove(0));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        GuideState state = new GuideState(activity);
        String url = server.url("/my/backup").toString();

        ProviderUrlDialog.INSTANCE.invoke(state);
        enter(url);
        behindTheSigningCheck();
        answerNoPassword();
        assertTrue(waitFor(5000, () -> activity.getString(R.string.action_complete).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(received.get(0).startsWith("0>"));
        changeEverything();

        // A password-protected backup asks for its password and is refused when it does not open.
        served.add("p0>" + received.get(0).substring(2));
        ProviderActionDialog.INSTANCE.invoke(state);
        enter(url);
        behindTheSigningCheck();
        click(shown(), activity.getString(R.string.category_by_unsorted));
        assertEquals(activity.getString(R.string.password), title(shown()));
        enter("guess");
        assertTrue(waitFor(5000, () -> activity.getString(R.string.password_does_not_match).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(PlaylistRepository.INSTANCE.getPlaylists(false).isEmpty());

        served.add(received.get(0));
        ProviderActionDialog.INSTANCE.invoke(state);
        enter(url);
        restoreEverything();
    }
}
