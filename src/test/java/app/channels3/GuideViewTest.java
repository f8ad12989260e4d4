/*
 * Checks the TV guide grid dialog and the programme description view against programmes written
 * straight into the event store. Each test starts the app, adds a local two-channel playlist file
 * and loads its channels. Alpha gets four programmes placed around the current full hour, while
 * Beta gets none. The grid test measures and lays out the dialog itself at 960 by 540, idling
 * between passes, then reads row titles, block widths and progress bars. The description test
 * drives the view's preview scheduling. Times come from the real clock, so the fields keep each
 * run inside one hour.
 */
package app.channels3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.Channel;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.player.menu.TvGuideDialog;
import app.services.AppServices;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import wl.ukrainske.tv.R;

/** J9: the guide grid and the programme description show the stored programmes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class GuideViewTest {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3_600_000L;
    /** Now; in the last minute of an hour the test waits for the next, so it runs within one hour. */
    private final long now = waitOutTheHour();
    /** The guide's window starts at the full hour. */
    private final long hour = now / HOUR * HOUR;

    /**
     * Worked example: 30 s before the hour, left is 30 000 ms, which is under a minute, so the
     * thread sleeps 31 s and reads the clock again just after the hour has turned.
     */
    private static long waitOutTheHour() {
        long left = HOUR - System.currentTimeMillis() % HOUR;
        if (left < 60_000) {
            try {
                Thread.sleep(left + 1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the test then goes on with the clock reading it
                // has.
                Thread.currentThread().interrupt();
            }
        }
        return System.currentTimeMillis();
    }

    /**
     * Five rounds, each advancing the looper by 100 ms and then sleeping 50 ms of real time. This
     * covers both delayed tasks posted to the main looper and results that must arrive from other
     * threads.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Each programme's description is "About " plus its title, which the description test
     * compares.
     */
    private static EventRecord show(Channel channel, long start, long end, String title) {
        EventRecord record = new EventRecord(start, end, channel.name);
        record.title = title;
        record.description = "About " + title;
        return record;
    }

    /** Starts the app with a two-channel playlist file; the first channel gets four programmes. */
    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        File list = new File(activity.getFilesDir(), "guide.m3u");
        try (FileWriter out = new FileWriter(list)) {
            out.write("#EXTM3U\n#EXTINF:-1 group-title=\"News\",Alpha\nhttp://127.0.0.1/a.ts\n"
                    + "#EXTINF:-1 group-title=\"News\",Beta\nhttp://127.0.0.1/b.ts\n");
        }
        // The playlist is built by hand with the file path as its url and marked active before it
        // is added with the default preferences.
        PlaylistRepository.Playlist playlist = new PlaylistRepository.Playlist("_playlist", "Local", null, null, null, null, null, null, 0x80);
        playlist.url = list.getPath();
        playlist.active = true;
        PlaylistRepository.INSTANCE.add(playlist, PreferenceManager.getDefaultSharedPreferences(activity));
        assertTrue(ChannelGuide.loadChannels$default(ChannelRepository.guide, true, null, null, 2));
        Channel alpha = channel("Alpha");
        // Relative to the full hour: Early runs from -3 h to -2 h, Before from -2 h to 0, On Air
        // from 0 to +1.5 h and After from +1.5 h to +3.5 h.
        AppServices.eventStore.putEvents(alpha.name, Arrays.asList(
                show(alpha, hour - 3 * HOUR, hour - 2 * HOUR, "Early"),
                show(alpha, hour - 2 * HOUR, hour, "Before"),
                show(alpha, hour, hour + 3 * HOUR / 2, "On Air"),
                show(alpha, hour + 3 * HOUR / 2, hour + 7 * HOUR / 2, "After")), true, true);
        return activity;
    }

    /**
     * Matches on code rather than name; a missing channel fails the test.
     */
    private static Channel channel(String code) {
        for (Object item : ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, true, false, false, 27)) {
            if (((Channel) item).code.equals(code)) {
                return (Channel) item;
            }
        }
        throw new AssertionError("no channel " + code);
    }

    /** The row of the channel in the guide list, laid out. */
    private static ViewGroup row(RecyclerView list, String title) {
        // Only rows that are laid out as children are searched, so the list must be laid out
        // before calling this.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_guide_item_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Collects the title of each laid-out programme block in the row, in child order.
     */
    private static List<String> blocks(ViewGroup row) {
        RecyclerView items = row.findViewById(R.id.tv_guide_item_items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i).findViewById(R.id.tv_guide_item_epg_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Uses exact 960 by 540 specs; with the mdpi qualifier, these pixels equal the dp size the
     * test configures.
     */
    private static void layout(Dialog dialog) {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 960, 540);
    }

    @Test
    public void guideGridShowsTheProgrammesOfEachChannel() throws Exception {
        MainActivity activity = start();
        List<Object> opened = new ArrayList<>();
        // The first callback ignores channel picks; the second records each programme picked, for
        // the click check below.
        new TvGuideDialog(false, channel("Alpha").category, null, (channel, category) -> Unit.INSTANCE,
                (programme, channel, category) -> {
                    opened.add(programme);
                    return Unit.INSTANCE;
                }).show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two rounds of idling and layout let the rows and their programme lists bind and then
        // take their sizes.
        idle();
        layout(dialog);
        idle();
        layout(dialog);
        RecyclerView list = dialog.findViewById(R.id.tv_guide_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The window starts at the full hour: the earlier programmes are left out, the one on air
        // is shown with its progress.
        ViewGroup alpha = row(list, "Alpha");
        // Early and Before have ended by the full hour, so they are left out, while On Air starts
        // at it.
        assertEquals(Arrays.asList("On Air", "After"), blocks(alpha));
        RecyclerView items = alpha.findViewById(R.id.tv_guide_item_items);
        assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.tv_guide_item_epg_progress).getVisibility());
        assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.tv_guide_item_epg_progress).getVisibility());
        // A block is as wide as its hours of columns.
        int column = ((Number) ColumnWidthDp.INSTANCE.invoke()).intValue();
        // Widths are measured from this start time, which must be the full hour.
        assertEquals(hour, ((GuideView.ProgramRowAdapter) items.getAdapter()).startTime);
        assertEquals(3 * column / 2, items.getChildAt(0).getLayoutParams().width);
        assertEquals(2 * column, items.getChildAt(1).getLayoutParams().width);
        // Beta has no programmes, so its row shows a single block with the no-guide text.
        assertEquals(Arrays.asList(activity.getString(R.string.no_teleguide)), blocks(row(list, "Beta")));

        // Picking a programme hands it on with its channel.
        items.getChildAt(1).performClick();
        assertEquals("After", ((app.channels.Programme) opened.get(0)).getDisplayTitle());

        // A day ahead is beyond what the free version shows.
        dialog.findViewById(R.id.tv_guide_shift).performClick();
        idle();
        // The shift control opens a sheet, and its "+24" entry moves the window a day ahead;
        // clickText must find and click it.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+24"));
        idle();
        layout(dialog);
        idle();
        layout(dialog);
        assertEquals(Arrays.asList(activity.getString(R.string.feature_requires_premium)), blocks(row(list, "Alpha")));
    }

    /**
     * Depth-first search for the first TextView with exactly this text, which then climbs to the
     * nearest ancestor with a click listener and clicks it. It returns false when no such text or
     * clickable ancestor exists.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (target != null && !target.hasOnClickListeners()) {
                target = (View) target.getParent();
            }
            if (target != null) {
                target.performClick();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void descriptionShowsTheProgrammeOnAirWithThoseAround() throws Exception {
        MainActivity activity = start();
        ShowDescriptionView view = new ShowDescriptionView(activity, null);
        ShowDescriptionView.scheduleVideoPreview$default(view, channel("Alpha"), false, false, 6, null);
        idle();
        assertEquals("About On Air", view.descriptionView.getText().toString());
        assertEquals(View.VISIBLE, view.descriptionView.getVisibility());
        assertEquals("On Air", view.showNameView.getText().toString());
        // The next programmes are listed; earlier ones only for a channel with catch-up.
        assertEquals(View.GONE, view.prevShowsList.getVisibility());
        ListView next = view.nextShowsList;
        assertEquals(View.VISIBLE, next.getVisibility());
        // Only After follows On Air, so there is one entry; each entry is a Triple whose second
        // element is the title.
        assertEquals(1, next.getAdapter().getCount());
        assertEquals("After", ((kotlin.Triple<?, ?, ?>) next.getAdapter().getItem(0)).getSecond());
        // The programme on air previews the channel's live stream.
        assertTrue(view.launchPreviewJob(channel("Alpha"), null, ChannelGuide.currentEntry$default(ChannelRepository.guide, channel("Alpha"), false, 0L, 6), null));

        // A programme picked in the guide shows itself.
        EventRecord later = ChannelRepository.loader.findEvent(channel("Alpha"), now, true);
        ShowDescriptionView.scheduleVideoPreview$default(view, later, false, false, 6, null);
        idle();
        assertEquals("About After", view.descriptionView.getText().toString());
        // A programme picked on its own shows no list of next programmes.
        assertEquals(View.GONE, view.nextShowsList.getVisibility());
    }
}
