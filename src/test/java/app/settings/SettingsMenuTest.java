/*
 * Robolectric tests, with native graphics, that open the settings sheet through the settings
 * button of the home fragment's side menu. They drive it with SheetDriver's static helpers:
 * reading the title, the row texts and the details of the dialog shown, clicking rows by text and
 * entering text. The first test flips a switch in the playlist section and checks both the setting
 * and its stored preference. It then uses the footer search to find that switch and a text entry
 * and edits the entry from the results. The second test checks that searching a section title
 * reports nothing found and brings the same menu back.
 */
package app.settings;

import static app.settings.SheetDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import studio.daldefen.ottnavigator.MainActivity;
import wl.ukrainske.tv.R;

/** J15: the settings menu from the home screen's settings button, its sections and its search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w960dp-h540dp-land-television-mdpi")
public class SettingsMenuTest {
    /**
     * Set by startApp at the start of each test.
     */
    private MainActivity activity;

    private Dialog openSettings() {
        activity.currentFragment().sideMenu.settingsButton.performClick();
        return shown();
    }

    /** The search is the sheet's last row, its footer. */
    private void search(Dialog sheet, String query) {
        List<String> rows = rows(sheet);
        // The footer row is clicked by its own text, taken from the end of the ordered row list,
        // and the query is then entered.
        click(sheet, rows.get(rows.size() - 1));
        enter(query);
    }

    @Test
    public void sectionToggleAndSearchStoreTheSetting() {
        activity = startApp();
        String playlistSection = activity.getString(R.string.cfg_section_playlist);
        String hideSd = activity.getString(R.string.cfg_hide_sd_channels);

        Dialog root = openSettings();
        assertEquals(activity.getString(R.string.menu_settings), title(root));
        assertTrue(rows(root).containsAll(Arrays.asList(playlistSection, activity.getString(R.string.cfg_section_general))));

        click(root, playlistSection);
        Dialog section = shown();
        assertEquals(playlistSection, title(section));
        assertTrue(rows(section).containsAll(Arrays.asList(hideSd, activity.getString(R.string.cfg_channel_cache))));
        // The switch starts off; one click turns it on in the setting and under the key
        // "hide_sd_channels" of the stored preferences.
        assertFalse(AppSettings2.hideSdChannels.getBoolean(false));
        click(section, hideSd);
        assertTrue(AppSettings2.hideSdChannels.getBoolean(false));
        assertTrue(AppSettings2.options.getPreferences().getBoolean("hide_sd_channels", false));
        // A switch found by the search says where it lives.
        search(openSettings(), "SD channels");
        // A search result's details end with the name of the section that holds it.
        assertTrue(details(shown(), hideSd).endsWith(playlistSection));

        // The search finds an entry inside its section and shows where it is; choosing it edits
        // the entry's text as the section does.
        String trimWords = activity.getString(R.string.cfg_name_trim_words);
        search(openSettings(), "cut from");
        Dialog results = shown();
        // The match and then the footer, whose title text is empty.
        assertEquals(Arrays.asList(trimWords, ""), rows(results));
        assertTrue(details(results, trimWords).contains(playlistSection));
        click(results, trimWords);
        enter("  HD FHD ");
        // The entered text is stored trimmed: "  HD FHD " becomes "HD FHD".
        assertEquals("HD FHD", AppSettings2.options.getPreferences().getString("name_trim_words", null));
        Dialog again = shown();
        // The reopened results show the new value first, then a line break before the rest of the
        // details.
        assertTrue(details(again, trimWords).startsWith("HD FHD\n"));
    }

    @Test
    public void searchWithoutMatchSaysSoAndReopensTheMenu() {
        activity = startApp();
        Dialog root = openSettings();
        // Section titles are only descended into, never matched themselves.
        search(root, activity.getString(R.string.cfg_section_playlist));
        assertEquals(activity.getString(R.string.error_search_nothing_found), ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this waits out the full 1500 ms for the menu to reopen.
        waitFor(1500, () -> false);
        Dialog again = shown();
        assertEquals(activity.getString(R.string.menu_settings), title(again));
        // The reopened menu lists the same rows as the one first opened.
        assertEquals(rows(root), rows(again));
    }
}
