/*
 * Drives the channel editor sheet on the main screen through Robolectric by clicking its rows and
 * filling its text dialogs. It then checks both the in-memory channel settings and the JSON file
 * they are saved to. Each test starts the activity and loads a two-channel playlist from a local
 * mock web server, with one channel in a Music group and one in Sport. The helpers find sheet rows
 * by title in the latest dialog's view tree and idle the main looper after every click so queued
 * UI work runs. They also poll the saved file, because it may be written some time after the
 * change.
 */
package app.channels3;

import static app.channels2.PlaylistLoadingTest.addPlaylist;
import static app.channels2.PlaylistLoadingTest.reload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.channels.Channel;
import app.channels2.PlaylistLoadingTest;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import app.launcher.LauncherMenu;
import app.player.AppBase;
import app.settings.AppSettings2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J6: the channel editor (ChannelMenu) on the main screen, and the channel settings it stores. */
@RunWith(RobolectricTestRunner.class)
public class ChannelEditorTest {
    /**
     * One server per test: started in setUp and shut down in tearDown, so each test gets its own
     * port and response queue.
     */
    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Runs the playlist loading test's reset before the activity is built, so this test starts
        // from the same baseline as that one.
        PlaylistLoadingTest.reset();
        // Started with the launcher intent, as the home screen would start it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(AppBase.getInstance(), MainActivity.class);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Ten 100 ms steps move the main looper through one second of simulated time, so work the
        // activity posts with a delay at start-up has run before the playlist is added.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The playlist body puts Rock Radio in Music and Match Day in Sport; the tests look up
        // these titles and group names.
        server.enqueue(new MockResponse().setBody("#EXTM3U\n"
                + "#EXTINF:-1 group-title=\"Music\",Rock Radio\nhttp://s.test/rock\n"
                + "#EXTINF:-1 group-title=\"Sport\",Match Day\nhttp://s.test/match\n"));
        // The served URL is registered as a playlist, and reload must report success before any
        // test body runs.
        addPlaylist(801, "_playlist", "Editor", server.url("/e.m3u").toString());
        assertTrue(reload());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs only the tasks already due on the main looper, without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the channel's name field exactly and case-sensitively against the guide's listing;
     * an unknown id fails the test with that id as the message.
     */
    private Channel channel(String id) {
        for (Object c : ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 0)) {
            if (((Channel) c).name.equals(id)) {
                return (Channel) c;
            }
        }
        throw new AssertionError(id);
    }

    /**
     * Opens the editor sheet for the channel as the app does, then idles so the sheet is shown
     * before any row is clicked.
     */
    private void openMenu(Channel channel) {
        ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, channel, activity, null, null, null, 28);
        idle();
    }

    /** Clicks the row of the shown sheet with this title, as the user does. */
    private void clickRow(String title) {
        // Searches the whole window of the latest dialog, so it finds rows of whichever sheet or
        // submenu the previous click opened last.
        View row = findRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title);
        assertNotNull("no row " + title, row);
        // performClick returns false when the row has no click listener, so a row that cannot be
        // clicked fails the test here.
        assertTrue(row.performClick());
        idle();
    }

    private void clickRow(int title) {
        clickRow(activity.getString(title));
    }

    /**
     * Depth-first search that returns, for the first title view whose text equals the given title,
     * its nearest ancestor with id menu_item_holder. The search returns null only when no title
     * matches. A matching title must sit inside such a holder for the climb to end.
     */
    public static View findRow(View view, String title) {
        // contentEquals compares characters with the CharSequence itself, so styled text still
        // matches.
        if (view.getId() == R.id.menu_item_title && title.contentEquals(((TextView) view).getText())) {
            View holder = view;
            while (holder.getId() != R.id.menu_item_holder) {
                holder = (View) holder.getParent();
            }
            return holder;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the shown text dialog and confirms it. */
    private void enter(String text) {
        // Takes the most recently shown dialog, so it must directly follow the click that opened
        // the text entry.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.entry)).setText(text);
        dialog.findViewById(R.id.btn_apply).performClick();
        idle();
    }

    /** The channel's settings as the stored file holds them. */
    private JSONObject stored(String id) throws Exception {
        File file = ChannelRepository.cache.channelSaveJob.file;
        // Polls up to 50 times with 100 ms sleeps, about five seconds. Each pass rereads and
        // reparses the whole JSON array and matches entries on their "id" field, so a file that
        // does not yet exist or does not yet hold the channel is retried.
        for (int i = 0; i < 50; i++) {
            if (file.exists()) {
                JSONArray all = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (int j = 0; j < all.length(); j++) {
                    if (id.equals(all.getJSONObject(j).optString("id"))) {
                        return all.getJSONObject(j);
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not stored: " + id);
    }

    @Test
    public void editorChangesAreStored() throws Exception {
        AppSettings2.numberingSetting.set(1);
        Channel rock = channel("rock radio");
        // The id is captured before editing; the rename below changes code, not name, so the saved
        // record still carries this id.
        String id = rock.name;

        openMenu(rock);
        clickRow(R.string.player_menu_favorite_on_details);
        openMenu(rock);
        clickRow(R.string.ch_opt_change_number);
        enter("42");
        clickRow(R.string.ch_manage_rename);
        enter("Rock FM");
        assertEquals("Rock FM", rock.code);
        openMenu(rock);
        // The move row opens a list of categories by title; picking Sport also updates the
        // category of the live channel object.
        clickRow(R.string.channel_move_cat);
        clickRow("Sport");
        assertEquals("Sport", rock.category.title);
        // From the EPG submenu, the time shift row is titled with the setting text plus " (TZ)",
        // and its value list offers 3.
        clickRow(R.string.settings_epg);
        clickRow(activity.getString(R.string.cfg_time_shift_from_utc) + " (TZ)");
        clickRow("3");
        // A logo from the icons folder the settings name.
        File logos = new File(activity.getFilesDir(), "logos");
        // mkdirs returns false when the folder already exists, so this needs a fresh files
        // directory. Both files are empty, because only their names are checked.
        assertTrue(logos.mkdirs() && new File(logos, "other.png").createNewFile() && new File(logos, "rock.png").createNewFile());
        AppSettings2.logoSourceSetting.set("file");
        AppSettings2.iconsDirSetting.set(logos.getPath());
        clickRow(R.string.settings_epg);
        clickRow(R.string.ch_man_map_to_logo);
        // The logo list fills in after the click, so the test sleeps and idles up to 50 times 50
        // ms until a rock.png row appears.
        for (int i = 0; i < 50 && findRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "rock.png") == null; i++) {
            Thread.sleep(50);
            idle();
        }
        clickRow("rock.png");

        // The six values are checked in memory first; flush then forces the write, and the same
        // six values are read back from the file.
        ChannelMeta meta = ChannelRepository.cache.getOrCreateChannel(rock);
        assertEquals(Boolean.TRUE, meta.fav);
        assertEquals(Integer.valueOf(42), meta.num);
        assertEquals("Rock FM", meta.name);
        assertEquals("Sport", meta.category);
        assertEquals(Integer.valueOf(3), meta.tz);
        assertEquals("rock.png", meta.logoFile);
        ChannelRepository.cache.flush();
        JSONObject saved = stored(id);
        assertTrue(saved.getBoolean("fav"));
        assertEquals(42, saved.getInt("num"));
        assertEquals("Rock FM", saved.getString("name"));
        assertEquals("Sport", saved.getString("category"));
        assertEquals(3, saved.getInt("tz"));
        assertEquals("rock.png", saved.getString("logoFile"));
    }

    @Test
    public void hideAndEpgMappingAreStored() throws Exception {
        Channel match = channel("match day");
        Channel rock = channel("rock radio");

        // The guide of another channel, picked by its name in the letter search.
        openMenu(match);
        clickRow(R.string.settings_epg);
        clickRow(R.string.map_channel_to_epg);
        Dialog search = null;
        // Waits up to 50 times 50 ms for a dialog that has the letter grid; when the loop ends,
        // search holds that latest dialog.
        for (int i = 0; i < 50 && (search = ShadowDialog.getLatestDialog()).findViewById(R.id.block_buttons) == null; i++) {
            Thread.sleep(50);
            idle();
        }
        AdapterView<?> letters = search.findViewById(R.id.block_buttons);
        AdapterView<?> results = search.findViewById(R.id.block_results);
        String wanted = rock.getDisplayName();
        // Types the channel's display name one letter at a time and stops as soon as any result
        // appears or the name runs out. The next letter is read at the index equal to the length
        // of the dialog's current value, so typing stays in step with what the dialog has taken.
        for (int typed = 0; results.getCount() == 0 && typed < wanted.length(); typed++) {
            TextView value = search.findViewById(R.id.search_current_value);
            String next = String.valueOf(wanted.charAt(value.getText().length()));
            for (int p = 0; p < letters.getCount(); p++) {
                String label = letters.getItemAtPosition(p).toString();
                // Letters match case-insensitively, and a space is typed with the key labelled "(
                // )".
                if (label.equalsIgnoreCase(next) || (next.equals(" ") && label.equals("(  )"))) {
                    letters.performItemClick(null, p, p);
                    break;
                }
            }
        }
        // The first result is picked; the assertion below requires it to be the rock channel.
        results.performItemClick(null, 0, 0);
        idle();
        // The mapping is kept in the channel's extras under "epg", holding the other channel's
        // name.
        assertEquals(rock.name, ChannelRepository.cache.getOrCreateChannel(match).extras.get("epg"));

        // Hide, from the access menu; the channel leaves the lists.
        openMenu(match);
        clickRow(R.string.ch_man_restrict_access);
        clickRow(R.string.channel_more_hide_desc);
        // Hiding also leaves fav null, and the channel is gone from the listing made with these
        // flags.
        assertEquals(Boolean.TRUE, ChannelRepository.cache.getOrCreateChannel(match).hide);
        assertNull(ChannelRepository.cache.getOrCreateChannel(match).fav);
        assertFalse(ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, false, false, false, 0).contains(match));
        // No flush is called here, so the file must receive the hide and the mapping within the
        // polling time of stored.
        JSONObject saved = stored(match.name);
        assertTrue(saved.getBoolean("hide"));
        assertEquals(rock.name, saved.getString("epg"));
    }

    @Test
    public void renameShowsInTheOpenLiveList() throws Exception {
        AppSettings2.numberingSetting.set(1);
        // Clicks the holder of each visible launcher tile whose item is a live item, which opens
        // the live channel list as a dialog.
        for (Pair<LauncherMenu.ItemView, ? extends LauncherMenu.MenuItem> tile : activity.currentFragment().launcherMenu.visibleEntries) {
            if (tile.getSecond() instanceof LauncherMenu.LiveItem) {
                tile.getFirst().getHolder().performClick();
            }
        }
        Dialog live = ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        // Opens the Music group, then long-presses Rock Radio to bring up its editor sheet for the
        // rename below.
        PlaylistLoadingTest.row(live, "Music", titles).performClick();
        PlaylistLoadingTest.row(live, "Rock Radio", titles).performLongClick();
        idle();
        clickRow(R.string.ch_manage_rename);
        enter("Rock FM");
        // The open list draws the category again, with the new name.
        PlaylistLoadingTest.row(live, "", titles);
        // The gathered titles must be exactly the new name, which shows that the already open list
        // redrew the row.
        assertEquals(Arrays.asList("Rock FM"), titles);
    }
}
