/*
 * Builds the action sheet for one programme and offers a static helper that searches programmes by
 * title. A node holds the programme, the activity to show on and a close callback, and showSheet
 * turns these into a new ActionSheet. Which rows appear depends on shared state: the programme's
 * end against the offset clock, membership in ChannelRepository.watchList, whether a playlist is
 * open, and CacheHolder.enabledB. Each row's action is a local class that reads the node's
 * programme when tapped.
 */
package app.player.menu;

import android.app.Activity;
import app.channels.Programme;
import app.core.DeviceUtils;
import app.core.ProgrammeFinder;
import app.core.TextFormat;
import app.epg.EventRecord;
import app.events.ChannelRepository;
import app.events.ContinueWatchingAction;
import app.events.WatchListStore;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.player.CacheHolder;
import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.Unit;

public final class TreeNode {
    public final Programme programme;
    public final Activity activity;
    public final Function0<Unit> onClose;

    // The callback argument is kept and passed to the sheet as its close callback.
    public TreeNode(Programme programme, Activity activity, Function0 function0, int i) {
        this.programme = programme;
        this.activity = activity;
        this.onClose = function0;
    }

    /**
     * Looks up programmes whose title matches the record's. With no match it shows the none-found
     * toast, calls function0 and returns. Otherwise function0 is not called here, and a
     * SearchRunnable carrying the record, the results, the activity and sheetFactory is posted to
     * the main handler.
     */
    public static final void showSearchResults(Activity activity, EventRecord eventRecord, Function0 function0, Function2 sheetFactory) {
        ArrayList list = new ArrayList<>(ProgrammeFinder.INSTANCE.findByTitle(eventRecord.title, true));
        if (list.isEmpty()) {
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            AppBase appBase = AppBase.EMPTY;
            deviceUtils.showToast(activity, AppBase.getInstance().getString(R.string.future_show_sheet_search_none), null);
            function0.invoke();
            return;
        }
        final AppGlobals appGlobals = AppGlobals.INSTANCE;
        // The delay is fixed at -1, so longValue is -1, the <= 0 test holds and the runnable is
        // posted without delay.
        final Integer num = -1;
        long longValue = num.longValue();
        SearchRunnable runnable = new SearchRunnable(null, null, null, eventRecord, list, activity, sheetFactory);
        if (longValue <= 0) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, longValue);
        }
    }

    /**
     * Each call builds a new ActionSheet, adds rows in a fixed sequence (watch-list rows, then
     * search, then continue watching) and shows it, reusing nothing from earlier calls.
     */
    public final void showSheet() {
        ActionSheet actionSheet = new ActionSheet(this.programme.formatTitle(), this.onClose, false, 4);
        // The message is the start date and start time, then a dash and the end time, each
        // formatted by TextFormat.
        ActionSheet.setMessage(actionSheet, TextFormat.formatDate(this.programme.getStartMillis()) + " " + TextFormat.formatTime(this.programme.getStartMillis()) + "-" + TextFormat.formatTime(this.programme.getEndMillis()), null, 2);
        // Watch-list rows are added only when the programme ends after now plus
        // AppGlobals.timeOffset; e.g. with an offset of 0, a programme that ended a second ago
        // gets none.
        if (this.programme.getEndMillis() > System.currentTimeMillis() + AppGlobals.timeOffset) {
            // Membership is tested with the programme's entry form. A match gives one remove row;
            // otherwise the sheet gets two add rows.
            if (ChannelRepository.watchList.contains(this.programme.toEntry())) {
                // Removes every watch-list entry for this channel and start time
                final class RemoveFromWatchListAction extends Lambda implements Function0 {
                    public RemoveFromWatchListAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        WatchListStore watchList = ChannelRepository.watchList;
                        Programme programme = TreeNode.this.programme;
                        if (!watchList.items.isEmpty()) {
                            Iterable iterable = kotlin.collections.MapsKt.toList(watchList.items);
                            ArrayList list = new ArrayList<>();
                            Iterator iterator = iterable.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                Pair pair = (Pair) next;
                                WatchListStore.Entry entry = (WatchListStore.Entry) pair.getSecond();
                                // An entry matches when its channelKey equals the programme's
                                // channelId and its startTime equals the programme's start. Every
                                // match is removed by its key, so duplicates for the same slot all
                                // go.
                                if (kotlin.jvm.internal.Intrinsics.areEqual(entry.show.channelKey, programme.channelId) && entry.show.startTime == programme.getStartMillis()) {
                                    list.add(next);
                                }
                            }
                            if (!list.isEmpty()) {
                                for (Pair pair : (ArrayList<Pair>) list) {
                                    watchList.items.remove(pair.getFirst());
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                // Uses the same title resource as the add row; the two differ in the flag argument
                // (TRUE here, FALSE there) and in the action run.
                ActionSheet.addItem(actionSheet, null, R.string.future_show_sheet_add_wl_title, null, 0, null, false, false, null, null, null, null, Boolean.TRUE, false, null, null, null, null, null, new RemoveFromWatchListAction(), 260093);
            } else {
                final class AddToWatchListAction extends Lambda implements Function0 {
                    public AddToWatchListAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        // Adds with true; the auto-switch row below makes the same call with
                        // false.
                        ChannelRepository.watchList.add(TreeNode.this.programme, true);
                        return Unit.INSTANCE;
                    }
                }
                ActionSheet.addItem(actionSheet, null, R.string.future_show_sheet_add_wl_title, null, 0, null, false, false, null, null, null, null, Boolean.FALSE, false, null, null, null, null, null, new AddToWatchListAction(), 260093);
                AppBase appBase = AppBase.EMPTY;
                final class AddAutoSwitchAction extends Lambda implements Function0 {
                    public AddAutoSwitchAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        ChannelRepository.watchList.add(TreeNode.this.programme, false);
                        return Unit.INSTANCE;
                    }
                }
                // Unlike the rows above, this label is an already resolved string with resource id
                // 0, and it passes a different trailing int.
                ActionSheet.addItem(actionSheet, AppBase.getInstance().getString(R.string.future_show_sheet_autoswitch_wl), 0, null, 0, null, false, true, null, null, null, null, Boolean.FALSE, false, null, null, null, null, null, new AddAutoSwitchAction(), 260030);
            }
        }
        // The search row is offered only while PlaylistRepository reports an open playlist.
        if (PlaylistRepository.INSTANCE.hasOpenPlaylist()) {
            final class SearchAction extends Lambda implements Function0 {
                public SearchAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // A tap hands this node to OpenPlayerAction2 and starts it through
                    // AppGlobals.launch instead of running it inline.
                    AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new OpenPlayerAction2(TreeNode.this), 1);
                    return Unit.INSTANCE;
                }
            }
            ActionSheet.addItem(actionSheet, null, R.string.future_show_sheet_search_title, null, 0, null, false, false, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MAGNIFY, null, null, null, false, null, null, null, null, null, new SearchAction(), 261885);
        }
        // Needs an open playlist, and appears only while CacheHolder.enabledB is false.
        if (PlaylistRepository.INSTANCE.hasOpenPlaylist() && !CacheHolder.enabledB) {
            final class AddToContinueWatchingAction extends Lambda implements Function0 {
                public AddToContinueWatchingAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    ChannelRepository channelRepository = ChannelRepository.INSTANCE;
                    WatchListStore watchList = ChannelRepository.watchList;
                    EventRecord entry = TreeNode.this.programme.toEntry();
                    // The entry is derived when the row is tapped and handed, with the shared
                    // watchList, to ChannelRepository.schedule with 10 rather than being stored
                    // directly.
                    channelRepository.schedule(10, new ContinueWatchingAction(entry, watchList));
                    return Unit.INSTANCE;
                }
            }
            ActionSheet.addItem(actionSheet, null, R.string.show_menu_add_to_cont_watching, null, 0, null, false, true, null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CALENDAR_CLOCK, null, null, null, false, null, null, null, null, null, new AddToContinueWatchingAction(), 261821);
        }
        // The sheet is shown on the node's own activity only after every applicable row has been
        // added.
        actionSheet.show(this.activity);
    }
}
