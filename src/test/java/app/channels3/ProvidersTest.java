/*
 * Exercises the provider editor form and the playlist actions end to end. A mock server serves a
 * one-channel playlist for any path except /missing.m3u, which gets a 404. Each save fills the
 * form, saves it, waits for the apply dialog to finish and rereads the playlists from preferences.
 * One test adds, renames, switches a setting on and deletes a playlist. The other adds two unnamed
 * playlists to check host-based naming, the single-active rule and the report of a failed load.
 */
package app.channels3;

import static app.settings.SheetDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.launch.PlaylistRepository;
import app.launch.ProviderInfo;
import app.launch.SharedOptionsProvider;
import app.settings.AppSettings2;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import strings.StringDecoder;
import studio.daldefen.ottnavigator.EditProviderActivity;
import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J2: add, edit and delete a playlist through the provider editor, and its settings sheet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class ProvidersTest {
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The playlist server: one channel in each playlist, and nothing at /missing.m3u.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/missing.m3u") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody("#EXTM3U\n#EXTINF:-1,Channel One\nhttp://127.0.0.1/one.m3u8\n");
            }
        });
        server.start();
        activity = startApp();
        prefs = AppSettings2.options.getPreferences();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The editor screen with the form for this provider (and playlist), as the editor's launcher
     * and onCreate set it up. On this build the integrity check has blocked both
     * (ChannelRepository.disabled), so the test starts behind it, at the form.
     */
    private DetailFragment openEditor(ProviderInfo provider, PlaylistRepository.Playlist playlist) {
        // The provider id is always put; the playlist id is put, as a string, only when editing an
        // existing playlist, and without it the form adds a new one.
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(-3003258608291737916L), provider.id);
        if (playlist != null) {
            args.putString(StringDecoder.decode(-3003258646946443580L), String.valueOf(playlist.id));
        }
        EditProviderActivity editor = Robolectric.buildActivity(EditProviderActivity.class).setup().get();
        DetailFragment form = new DetailFragment();
        form.setArguments(args);
        // commitNow attaches the form synchronously, so its views exist when this returns.
        editor.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, form).commitNow();
        return form;
    }

    /** Saves the form, waits for the apply dialog to finish and gives its status text. */
    private String save(DetailFragment form) {
        // Clicking the form's focus view starts the save, and shown gives the apply dialog that
        // follows.
        form.focusView.performClick();
        Dialog apply = shown();
        // Waits up to 10 s for the close button to become visible, reads the status text, and only
        // then closes the dialog.
        assertTrue(waitFor(10000, () -> apply.findViewById(R.id.apply_provider_widget_close).getVisibility() == View.VISIBLE));
        String status = ((TextView) apply.findViewById(R.id.apply_provider_widget_status)).getText().toString();
        apply.findViewById(R.id.apply_provider_widget_close).performClick();
        return status;
    }

    private DetailFragment newPlaylistForm() {
        return openEditor(PlaylistRepository.INSTANCE.findProvider(PlaylistRepository.INSTANCE.getPlaylistProviderId(), SharedOptionsProvider.INSTANCE), null);
    }

    /** The playlists as the app reads them from its preferences at start. */
    private List<PlaylistRepository.Playlist> stored() {
        // Reloads from preferences on each call, so the result reflects what was written rather
        // than only what is in memory.
        PlaylistRepository.INSTANCE.load(prefs);
        return PlaylistRepository.INSTANCE.getPlaylists(false);
    }

    @Test
    public void playlistIsAddedEditedSetUpAndDeleted() throws Exception {
        DetailFragment form = newPlaylistForm();
        form.nameView.setText("My list");
        form.urlView.setText(server.url("/list.m3u").toString());
        assertTrue(save(form).contains(activity.getString(R.string.settings_provider_select_status_success)));
        // takeRequest confirms that the save fetched the playlist from that path.
        assertEquals("/list.m3u", server.takeRequest().getPath());
        List<PlaylistRepository.Playlist> playlists = stored();
        assertEquals(1, playlists.size());
        PlaylistRepository.Playlist playlist = playlists.get(0);
        assertEquals("My list", playlist.name);
        assertEquals(server.url("/list.m3u").toString(), playlist.url);
        assertTrue(playlist.active);
        assertEquals(playlists, PlaylistRepository.INSTANCE.getPlaylists(true));

        // Reopening with the stored playlist must fill the form. After the rename, the single
        // playlist keeps its id, so it was updated rather than added again.
        form = openEditor(playlist.getProvider(), playlist);
        assertEquals("My list", form.nameView.getText().toString());
        assertEquals(playlist.url, form.urlView.getText().toString());
        form.nameView.setText("Renamed");
        save(form);
        playlists = stored();
        assertEquals(1, playlists.size());
        assertEquals(playlist.id, playlists.get(0).id);
        assertEquals("Renamed", playlists.get(0).name);
        playlist = playlists.get(0);

        // The settings sheet of the playlist: a switch is kept in the playlist's attributes.
        new ProviderInfoAction(activity, playlist).invoke();
        Dialog sheet = shown();
        assertEquals(activity.getString(R.string.btn_provider_attrs), title(sheet));
        String noCategories = activity.getString(R.string.cfg_no_categories);
        int attrsBefore = playlist.attrs.size();
        // Clicking the no-categories switch adds exactly one attribute, which is checked by
        // rereading the preferences.
        click(sheet, noCategories);
        assertEquals(attrsBefore + 1, stored().get(0).attrs.size());

        new DeleteProviderAction(activity, PlaylistRepository.INSTANCE.getPlaylists(false).get(0), null).invoke();
        // Deletion asks first; only clicking yes removes the playlist.
        click(shown(), activity.getString(R.string.yes));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void onlyOnePlaylistStaysActiveAndAFailedLoadIsReported() throws Exception {
        String host = server.url("/").host();

        // Without a name the playlist is named after its server.
        DetailFragment form = newPlaylistForm();
        form.urlView.setText(server.url("/first.m3u").toString());
        save(form);
        form = newPlaylistForm();
        form.urlView.setText(server.url("/missing.m3u").toString());
        String status = save(form);

        // The status text is passed as the failure message, so a failed assertion shows what the
        // dialog said.
        assertTrue(status, status.contains(activity.getString(R.string.settings_provider_select_status_error)));
        // The second active playlist triggers the only-one-active toast. The first playlist is
        // then inactive, and the second stays active although its load failed. A second playlist
        // from the same host gets the host name with " 2" added.
        assertEquals(activity.getString(R.string.only_1_active), ShadowToast.getTextOfLatestToast());
        List<PlaylistRepository.Playlist> playlists = stored();
        assertEquals(2, playlists.size());
        assertEquals(host, playlists.get(0).name);
        assertFalse(playlists.get(0).active);
        assertEquals(host + " 2", playlists.get(1).name);
        assertTrue(playlists.get(1).active);
    }
}
