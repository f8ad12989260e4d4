/*
 * Full-screen search dialog over channels, guide programmes and catalogue items. The constructor
 * builds and shows the window, wires the views through DialogViews and posts a start task. Every
 * query ends in applyResults, which bumps searchCounter, replaces resultsByType and launches
 * background searches, each given a ContentBucketer tagged with that counter value. updateCounts
 * turns the per-category lists keyed "all", "live", "archive", "future", "vod" and "dirs" into
 * filter visibility and counts. showCategory moves one category into the results panel, directly
 * or through a per-playlist sheet, and ResultsPresenter binds each row and routes clicks and focus
 * back here.
 */
package app.player.menu;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

import app.channels.Channel;
import app.channels.Programme;
import app.channels3.ChannelMenu;
import app.channels3.ClickRouter;
import app.channels3.ClickRouterSecondary;
import app.channels3.DialogClickHandler;
import app.channels3.EditorClickListener;
import app.channels3.ItemClickHandler;
import app.core.CandidateCollector;
import app.core.DeviceUtils;
import app.core.PrefixSearchRunnable;
import app.core.SearchGroupBuilder;
import app.core.SearchRunnable;
import app.core.SearchSession;
import app.core.TextFormat;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.launcher.BrightnessOverlay;
import app.player.AppBase;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.player.ClickDispatcher;
import app.player.UiHelpers;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;
import app.widgets.BaseRowPresenter;
import app.widget.MenuPanel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import wl.ukrainske.tv.R;

public final class SearchDialog {
    /**
     * Cleared by applyResults when a new query starts, and set by showCategory's ShowResults once
     * a list goes into the panel.
     */
    public boolean loading;
    public final Activity activity;
    /**
     * Together with hideLiveFilter, read only by DialogViews to decide whether the root layer gets
     * its dark tint.
     */
    public final boolean showVodFilter;
    public final boolean hideLiveFilter;
    /**
     * When true and speech is available, DialogViews posts an AutoSpeakTask 32 ms after setup.
     */
    public final boolean autoSpeak;
    public final Function0<Unit> onDismiss;
    public final Function1<Object, Boolean> itemFilter;
    public final Dialog dialog;
    public final DialogViews views;
    /**
     * Search generation number. Every applyResults call bumps it, except one that repeats the
     * current query, and the new value goes to that query's ContentBucketer.
     */
    public final AtomicInteger searchCounter;
    /**
     * The last query actually searched. applyResults compares queries by their joined text, not by
     * list equality.
     */
    public List<String> currentQuery;
    /**
     * Result lists per category key. applyResults replaces the whole map for each new query
     * instead of clearing it.
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<Object>> resultsByType;
    /**
     * Starts empty. updateCounts shows the recent button only when this list is non-empty and
     * SHOW_RECENT is on.
     */
    public List<String> historyList;

    public SearchDialog(
            Activity activity, List initialQuery, boolean showVodFilter, boolean hideLiveFilter,
            boolean autoSpeak, Function0 onDismiss, Function1 itemFilter,
            int mask) {
        // Bits of the mask mark arguments left at their default values.
        List params;
        if ((mask & 2) != 0) {
            params = null;
        } else {
            params = initialQuery;
        }
        // Each set bit forces its argument to its default. For mask 0x14, showVodFilter and
        // autoSpeak both become false whatever was passed.
        boolean vodFlag = (mask & 4) != 0 ? false : showVodFilter;
        boolean liveFlag = (mask & 8) != 0 ? false : hideLiveFilter;
        boolean speakFlag = (mask & 0x10) != 0 ? false : autoSpeak;
        Function0 dismissCallback = (mask & 0x20) != 0 ? null : onDismiss;
        Function1 filter = (mask & 0x40) != 0 ? null : itemFilter;
        this.activity = activity;
        this.showVodFilter = vodFlag;
        this.hideLiveFilter = liveFlag;
        this.autoSpeak = speakFlag;
        this.onDismiss = dismissCallback;
        this.itemFilter = filter;
        Dialog dialogVar = new Dialog(activity);
        Window r2 = dialogVar.getWindow();
        if (r2 != null) {
            // The window flag is cleared and the no-title feature requested before setContentView,
            // because Android only accepts requestWindowFeature before content is set.
            r2.clearFlags(2);
        }
        Window r22 = dialogVar.getWindow();
        if (r22 != null) {
            r22.setBackgroundDrawable(new ColorDrawable(0));
        }
        dialogVar.setCancelable(true);
        dialogVar.requestWindowFeature(1);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        deviceUtils.configureWindow(dialogVar.getWindow());
        // DeviceUtils.isVertical picks between the portrait and landscape layouts.
        dialogVar.setContentView(deviceUtils.isVertical(activity) ? R.layout.d_search_vertical : R.layout.d_search);
        Window r1 = dialogVar.getWindow();
        if (r1 != null) {
            // Both -1 values are MATCH_PARENT, so the window fills the screen. It is set after
            // setContentView so the layout is in place.
            r1.setLayout(-1, -1);
        }
        // A brightness alpha below 1 puts an opaque black view at that alpha over the content. For
        // 0.4 the dialog is darkened by a 40% black layer; for null or 1.0 no layer is added.
        Number number = BrightnessOverlay.alpha;
        if (number != null) {
            float f = number.floatValue();
            if (!(f >= 1.0f)) {
                View v3 = new View(activity);
                v3.setBackgroundColor(-16777216);
                v3.setAlpha(f);
                dialogVar.addContentView(v3, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        // The dialog is shown before DialogViews looks up its views.
        dialogVar.show();
        this.dialog = dialogVar;
        // DialogViews reads this.dialog, showVodFilter, hideLiveFilter and autoSpeak, so it must
        // be built only after all of these are assigned.
        this.views = new DialogViews();
        this.searchCounter = new AtomicInteger();
        // An empty currentQuery joins to "", so the first non-empty query can never be taken for a
        // repeat in applyResults.
        List emptyList = EmptyList.INSTANCE;
        this.currentQuery = emptyList;
        this.resultsByType = new ConcurrentHashMap<>();
        this.historyList = emptyList;
        views.speakButton.requestFocus();
        // The recent button starts invisible but keeps its space, and updateCounts reveals it once
        // history exists.
        views.recentButton.setVisibility(4);
        // A non-empty initial query is handed to JoinStatusRunnable; otherwise SafeTaskRunnable is
        // posted. The delay is -1, so in both cases the task is posted to run next, not delayed.
        if (params != null && !params.isEmpty()) {
            long delay = Integer.valueOf(-1).longValue();
            JoinStatusRunnable task = new JoinStatusRunnable(null, null, null, this, params);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
        } else {
            long delay = Integer.valueOf(-1).longValue();
            SafeTaskRunnable task = new SafeTaskRunnable(null, null, null, this);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
        }
        // The recent-history loader is launched only when SHOW_RECENT is on.
        if (AppSettings2.SHOW_RECENT.getBoolean(false)) {
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new RecentLoader(this), 1);
        }
    }

    /**
     * Opens the menu that fits the item's type: channel defaults, the guide menu for a Programme,
     * or VodInfoDialog for a CatalogItem. A preview is then scheduled for the item whatever its
     * type, including types that opened no menu.
     */
    public static final void onItemClicked(SearchDialog searchDialog, Object obj) {
        if (obj instanceof Channel) {
            ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, (Channel) obj, searchDialog.activity, null, null, null, 28);
        } else if (obj instanceof Programme) {
            ItemMenu.Companion.showEpgMenu(searchDialog.activity, ((Programme) obj).toEntry());
        } else if (obj instanceof CatalogItem) {
            new VodInfoDialog((CatalogItem) obj).show(searchDialog.activity);
        }
        ShowDescriptionView showDescriptionView = searchDialog.views.descriptionView;
        if (showDescriptionView != null) {
            ShowDescriptionView.scheduleVideoPreview$default(showDescriptionView, obj, false, false, 6, null);
        }
    }

    /**
     * Has three outcomes. An empty list only bumps the counter. A list that joins to the same text
     * as currentQuery does nothing. Any other list starts a full new search.
     */
    public static final void access$applyResults(SearchDialog searchDialog, List list) {
        // Bumping the counter alone leaves currentQuery, the panel and resultsByType as they are.
        // Only the number that ContentBucketers from earlier queries hold no longer equals
        // searchCounter.
        if (list.isEmpty()) {
            searchDialog.searchCounter.incrementAndGet();
        } else if (Intrinsics.areEqual(CollectionsKt.joinToString(searchDialog.currentQuery, ", ", "", "", -1, "...", null),
                CollectionsKt.joinToString(list, ", ", "", "", -1, "...", null))) {
            // Reached when both sides join to the same text, such as ["news"] twice, or ["a", "b"]
            // against ["a, b"]. No search starts and the counter stays as it was.
            Objects.toString(searchDialog.currentQuery);
            list.toString();
        } else {
            // This value becomes the generation for the new query and is handed to its
            // ContentBucketer.
            int incrementAndGet = searchDialog.searchCounter.incrementAndGet();
            searchDialog.currentQuery = list;
            MenuPanel<Object> panel = searchDialog.views.resultsPanel;
            if (panel != null) {
                panel.clear();
            }
            ShowDescriptionView showDescriptionView = searchDialog.views.descriptionView;
            String searchTerm = null;
            if (showDescriptionView != null) {
                ShowDescriptionView.updateDescription$default(showDescriptionView, false, 1, null);
            }
            // After the fresh map replaces the old one, updateCounts sees no lists: every count
            // reads 0, the result block is hidden, and the no-data view shows if the query field
            // is not blank.
            searchDialog.resultsByType = new ConcurrentHashMap<>();
            searchDialog.loading = false;
            searchDialog.updateCounts();
            // The channel, catalogue, prefix and group tasks below all report through this one
            // ContentBucketer.
            ContentBucketer e = new ContentBucketer(searchDialog, incrementAndGet, list);
            // Channels and the guide are searched once channels are loaded (flag bit 2); the catalogue
            // search always runs.
            if ((AppFlags.flags & 2) == 2) {
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ChannelSearchTask(list, e), 1);
            }
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new SearchRunnable(list, e), 1);
            if ((AppFlags.flags & 0x80) == 128) {
                // The prefix and group tasks share a second generation taken from
                // SearchSession.generationCounter, separate from searchCounter.
                int incrementAndGet2 = SearchSession.generationCounter.incrementAndGet();
                AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new PrefixSearchRunnable(list, incrementAndGet2, e), 1);
                // Only the first term is checked. For ["tv", "news"] the first term "tv" has two
                // characters, so no group search runs even though "news" is longer.
                String str = (String) CollectionsKt.firstOrNull(list);
                if (str != null) {
                    // Only terms of at least three characters are grouped.
                    if (str.length() >= 3) {
                        searchTerm = str;
                    }
                    if (searchTerm != null) {
                        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new SearchGroupBuilder(list, incrementAndGet2, searchTerm, e), 1);
                    }
                }
            }
        }
    }

    /**
     * str is a resultsByType key. z allows the per-playlist sheet to be offered instead of showing
     * the list at once.
     */
    public final void showCategory(String str, boolean z) {
        CopyOnWriteArrayList<Object> list = this.resultsByType.get(str);
        // A missing or empty category returns at once, and the panel keeps whatever it already
        // showed.
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            return;
        }
        // Local callback that puts a list into the results panel. It is shared by the direct path
        // and by both kinds of sheet entry.
        final class ShowResults extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                List items = (List) obj;
                SearchDialog searchDialog = SearchDialog.this;
                searchDialog.loading = true;
                ShowDescriptionView showDescriptionView = searchDialog.views.descriptionView;
                Unit result = null;
                if (showDescriptionView != null) {
                    ShowDescriptionView.updateDescription$default(showDescriptionView, false, 1, null);
                }
                // The copy is what gets sorted and shown, so the shared CopyOnWriteArrayList keeps
                // its order.
                ArrayList list2 = new ArrayList<>(items);
                // Sorting with ResultComparator happens only when SORT_RESULTS is on and there are
                // at least two items.
                if (AppSettings2.SORT_RESULTS.getBoolean(false) && list2.size() > 1) {
                    ResultComparator comparator = new ResultComparator<>();
                    if (list2.size() > 1) {
                        Collections.sort(list2, comparator);
                    }
                }
                MenuPanel panel = SearchDialog.this.views.resultsPanel;
                if (panel != null) {
                    panel.setItems(list2);
                    result = Unit.INSTANCE;
                }
                // Returns null instead of Unit when the layout has no results panel.
                return result;
            }

            public ShowResults() {
                super(1);
            }
        }
        Function1<List<Object>, Unit> showResults = new ShowResults();
        // The playlist sheet is offered only when z is true, several playlists exist and
        // CacheHolder.premium is false.
        if (z && PlaylistRepository.INSTANCE.hasMultiplePlaylists()) {
            if (!CacheHolder.premium) {
                // Group the results by the playlist they come from.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                Iterator<Object> iterator = list.iterator();
                while (iterator.hasNext()) {
                    // An item whose id stays 0, including any type other than Channel and
                    // CatalogItem, is left out of every group.
                    int playlistId = 0;
                    Object next = iterator.next();
                    if (next instanceof Channel) {
                        playlistId = ((Channel) next).number;
                    } else if (next instanceof CatalogItem) {
                        playlistId = ((CatalogItem) next).sourceId;
                    }
                    if (playlistId != 0) {
                        Integer key = playlistId;
                        Object obj = linkedHashMap.get(key);
                        if (obj == null) {
                            obj = new ArrayList<>();
                            linkedHashMap.put(key, obj);
                        }
                        ((ArrayList) obj).add(next);
                    }
                }
                // The sheet is built only when items come from at least two playlists. If every
                // item shares one playlist id, control falls through to the direct show below.
                if (linkedHashMap.size() > 1) {
                    String title = AppBase.getInstance().getString(R.string.menu_qs_provider);
                    ActionSheet sheet = new ActionSheet(title, null, false, 6);
                    // The "all" entry is labelled with list.size(), which also counts items left
                    // out of the groups. Its number can therefore exceed the sum of the playlist
                    // entries: 5 items split 3 and 1, plus one ungrouped, give 5, 3 and 1.
                    ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.menu_qs_provider_all), 0,
                            String.valueOf(list.size()), 0, null, false, false, null, null, null, null, null, false,
                            null, null, null, null, null, new SearchDialog$ShowAllResults(showResults, list), 262138);
                    // Entries follow the order of getPlaylists(true), and only playlists that own
                    // a group get one.
                    Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
                    ArrayList matching = new ArrayList<>();
                    for (Object next2 : playlists) {
                        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) next2;
                        if (linkedHashMap.keySet().contains(playlist.id)) {
                            matching.add(next2);
                        }
                    }
                    Iterator iterator1 = matching.iterator();
                    while (iterator1.hasNext()) {
                        int count = 0;
                        PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) iterator1.next();
                        String name = playlist.name;
                        // The count is the size of that playlist's group, or 0 if none was found
                        // under its id.
                        ArrayList bucket = (ArrayList) linkedHashMap.get(playlist.id);
                        if (bucket != null) {
                            count = bucket.size();
                        }
                        ActionSheet.addItem(sheet, name, 0, String.valueOf(count), 0, null, false, false, null, null, null, null, null, false,
                                null, null, null, null, null, new SearchDialog$ShowPlaylistResults(showResults, list, playlist), 262138);
                    }
                    // The return keeps the unfiltered list from also going into the panel; the
                    // chosen sheet entry shows it instead.
                    sheet.show(activity);
                    return;
                }
            }
        }
        showResults.invoke(list);
    }

    /**
     * Reads each category list and sets its filter's visibility and count text. A count at or
     * above SEARCH_MAX_COUNT is passed to concatIntChar with '+'; with a maximum of 50, 50 items
     * give that form and 12 give "12". The "all" filter turns invisible when empty, keeping its
     * space, while the others are removed from layout.
     */
    public final void updateCounts() {
        ConcurrentHashMap<String, CopyOnWriteArrayList<Object>> concurrentHashMap = this.resultsByType;
        AppSettings2 maxCountSetting = AppSettings2.SEARCH_MAX_COUNT;
        int i2 = maxCountSetting.getInt(false);
        CopyOnWriteArrayList<Object> copyOnWriteArrayList = concurrentHashMap.get("all");
        int size = copyOnWriteArrayList != null ? copyOnWriteArrayList.size() : 0;
        views.allFilter.setVisibility(size > 0 ? 0 : 4);
        views.allCount.setText(size >= i2 ? UiHelpers.concatIntChar(size, '+') : String.valueOf(size));
        // Only the "all" list decides whether there are results at all.
        boolean hasResults = size > 0;
        CopyOnWriteArrayList<Object> copyOnWriteArrayList2 = concurrentHashMap.get("live");
        int size2 = copyOnWriteArrayList2 != null ? copyOnWriteArrayList2.size() : 0;
        views.liveFilter.setVisibility(size2 > 0 ? 0 : 8);
        views.liveCount.setText(size2 >= i2 ? UiHelpers.concatIntChar(size2, '+') : String.valueOf(size2));
        CopyOnWriteArrayList<Object> copyOnWriteArrayList3 = concurrentHashMap.get("archive");
        int size3 = copyOnWriteArrayList3 != null ? copyOnWriteArrayList3.size() : 0;
        views.archiveFilter.setVisibility(size3 > 0 ? 0 : 8);
        views.archiveCount.setText(size3 >= i2 ? UiHelpers.concatIntChar(size3, '+') : String.valueOf(size3));
        CopyOnWriteArrayList<Object> copyOnWriteArrayList4 = concurrentHashMap.get("future");
        int size4 = copyOnWriteArrayList4 != null ? copyOnWriteArrayList4.size() : 0;
        views.futureFilter.setVisibility(size4 > 0 ? 0 : 8);
        views.futureCount.setText(size4 >= i2 ? UiHelpers.concatIntChar(size4, '+') : String.valueOf(size4));
        CopyOnWriteArrayList<Object> copyOnWriteArrayList5 = concurrentHashMap.get("vod");
        int size5 = copyOnWriteArrayList5 != null ? copyOnWriteArrayList5.size() : 0;
        views.vodFilter.setVisibility(size5 > 0 ? 0 : 8);
        views.vodCount.setText(size5 >= i2 ? UiHelpers.concatIntChar(size5, '+') : String.valueOf(size5));
        CopyOnWriteArrayList<Object> copyOnWriteArrayList6 = concurrentHashMap.get("dirs");
        int size6 = copyOnWriteArrayList6 != null ? copyOnWriteArrayList6.size() : 0;
        views.dirsFilter.setVisibility(size6 > 0 ? 0 : 8);
        views.dirsCount.setText(size6 >= i2 ? UiHelpers.concatIntChar(size6, '+') : String.valueOf(size6));
        DialogViews dialogViews = views;
        // "No data" shows only when "all" is empty and the query field has non-blank text, so an
        // untouched dialog stays free of it.
        dialogViews.noDataView.setVisibility(!hasResults && !StringsKt.isBlank(dialogViews.queryField.getText()) ? 0 : 8);
        views.resultsBlock.setVisibility(hasResults ? 0 : 8);
        // The recent button stays invisible unless SHOW_RECENT is on and historyList is non-empty.
        views.recentButton.setVisibility(!AppSettings2.SHOW_RECENT.getBoolean(false) || historyList.isEmpty() ? 4 : 0);
    }

    /**
     * Looks up and configures every view of the dialog once, in the SearchDialog constructor, and
     * keeps the references used by the rest of the class.
     */
    public final class DialogViews {
        public final View speakButton;
        public final View recentButton;
        public final EditText queryField;
        public final View noDataView;
        public final View resultsBlock;
        public final ShowDescriptionView descriptionView;
        public final View allFilter;
        public final TextView allCount;
        public final View liveFilter;
        public final TextView liveCount;
        public final View archiveFilter;
        public final TextView archiveCount;
        public final View futureFilter;
        public final TextView futureCount;
        public final View vodFilter;
        public final TextView vodCount;
        public final View dirsFilter;
        public final TextView dirsCount;
        public MenuPanel<Object> resultsPanel;

        public DialogViews() {
            Dialog dialog = SearchDialog.this.dialog;
            View rootLayer = dialog.findViewById(R.id.search_root_layer);
            this.speakButton = dialog.findViewById(R.id.btn_speak);
            this.recentButton = dialog.findViewById(R.id.btn_recent);
            this.queryField = (EditText) dialog.findViewById(R.id.field_search_query);
            this.noDataView = dialog.findViewById(R.id.search_no_data);
            // The grid is used only as the container of the results MenuPanel.
            VerticalGridView viewById = (VerticalGridView) dialog.findViewById(R.id.search_results);
            this.resultsBlock = dialog.findViewById(R.id.search_results_block);
            this.descriptionView = (ShowDescriptionView) dialog.findViewById(R.id.item_desc_r);
            View hideButton = dialog.findViewById(R.id.hide_button);
            View configButton = dialog.findViewById(R.id.btn_config);
            this.allFilter = dialog.findViewById(R.id.search_filter_all);
            // Every filter reuses the ids item_count, item_icon and item_title, so each is looked
            // up inside its own filter view rather than in the dialog.
            this.allCount = (TextView) this.allFilter.findViewById(R.id.item_count);
            this.liveFilter = dialog.findViewById(R.id.search_filter_live);
            this.liveCount = (TextView) this.liveFilter.findViewById(R.id.item_count);
            this.archiveFilter = dialog.findViewById(R.id.search_filter_archive);
            this.archiveCount = (TextView) this.archiveFilter.findViewById(R.id.item_count);
            this.futureFilter = dialog.findViewById(R.id.search_filter_future);
            this.futureCount = (TextView) this.futureFilter.findViewById(R.id.item_count);
            this.vodFilter = dialog.findViewById(R.id.search_filter_vod);
            this.vodCount = (TextView) this.vodFilter.findViewById(R.id.item_count);
            this.dirsFilter = dialog.findViewById(R.id.search_filter_dirs);
            this.dirsCount = (TextView) this.dirsFilter.findViewById(R.id.item_count);
            // The tint is applied unless showVodFilter is true with hideLiveFilter false, or
            // DIM_BACKGROUND is on. -671088640 is 0xD8000000, black at alpha 216 of 255.
            if (!(SearchDialog.this.showVodFilter && !SearchDialog.this.hideLiveFilter)
                    && !AppSettings2.DIM_BACKGROUND.getBoolean(false)) {
                rootLayer.setBackgroundColor(-671088640);
            }
            ShowDescriptionView showDescriptionView = this.descriptionView;
            if (showDescriptionView != null) {
                // No previous or next shows and no hints; the VOD path is shown.
                showDescriptionView.setMaxPrevShows(0);
                showDescriptionView.setMaxNextShows(0);
                showDescriptionView.setWithHints(false);
                showDescriptionView.setShowVodPath(true);
                showDescriptionView.updateDescription(false);
            }
            // The editor-action and focus listeners and the two-column results panel built after
            // them all point back at this dialog.
            this.queryField.setOnEditorActionListener(new QueryActionListener(SearchDialog.this, this));
            this.queryField.setOnFocusChangeListener(new SearchFocusListener(SearchDialog.this));
            (this.resultsPanel = new MenuPanel<>(viewById, new ResultsPresenter(), null, new MenuKeyListener(this, SearchDialog.this),
                    new SearchDialog$DialogViews$PreviewSelected(SearchDialog.this), null, 0, false, true,
                    SearchDialog$DialogViews$NeverFilter.INSTANCE, 0, 0, 3300)).setColumns(2, false);
            // The hide button exists only in touch mode; otherwise it is removed from layout.
            if (!hideButton.isInTouchMode()) {
                hideButton.setVisibility(8);
            } else {
                hideButton.setOnClickListener(new DialogClickHandler(SearchDialog.this.dialog, 2));
            }
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            // On touch devices a tap on the root layer is routed to the same DialogClickHandler as
            // the hide button.
            if (deviceUtils.isTouchDevice()) {
                rootLayer.setOnClickListener(new DialogClickHandler(SearchDialog.this.dialog, 2));
            }
            // speechAvailable is a Lazy read here. Without speech the speak button is removed, and
            // no auto-speak is scheduled.
            if (!(Boolean) ((Lazy) DeviceUtils.speechAvailable).getValue()) {
                this.speakButton.setVisibility(8);
            } else {
                deviceUtils.prepareFocus(this.speakButton);
                this.speakButton.setOnClickListener(new ClickRouterSecondary(SearchDialog.this, 3));
                if (SearchDialog.this.autoSpeak) {
                    // The delay of 32 is positive, so AutoSpeakTask runs through postDelayed after
                    // the dialog has laid out.
                    long delay = Integer.valueOf(32).longValue();
                    SearchDialog$DialogViews$AutoSpeakTask task = new SearchDialog$DialogViews$AutoSpeakTask(null, null, null, SearchDialog.this);
                    if (delay <= 0L) {
                        AppGlobals.mainHandler.getValue().post(task);
                    } else {
                        AppGlobals.mainHandler.getValue().postDelayed(task, delay);
                    }
                }
            }
            deviceUtils.prepareFocus(configButton);
            configButton.setOnClickListener(new ClickRouterSecondary(SearchDialog.this, 3));
            int dp;
            // The icon size is 32dp in touch mode and 56dp otherwise, but each filter's icon
            // height is overridden only when that filter is in touch mode.
            if (this.allFilter.isInTouchMode()) {
                dp = deviceUtils.dpToPx(32);
            } else {
                dp = deviceUtils.dpToPx(56);
            }
            deviceUtils.prepareFocus(this.allFilter);
            MaterialIconView materialIconView = (MaterialIconView) this.allFilter.findViewById(R.id.item_icon);
            if (this.allFilter.isInTouchMode()) {
                materialIconView.getLayoutParams().height = dp;
            }
            materialIconView.setIcon(MaterialDrawableBuilder.IconValue.VIEW_MODULE);
            TextView textView = (TextView) this.allFilter.findViewById(R.id.item_title);
            textView.setText(AppBase.getInstance().getString(R.string.category_by_unsorted));
            // The key strings given to CategoryFilterClickListener are the same keys that
            // updateCounts reads from resultsByType.
            this.allFilter.setOnClickListener(new CategoryFilterClickListener(SearchDialog.this, "all", true));
            deviceUtils.prepareFocus(this.liveFilter);
            MaterialIconView materialIconView2 = (MaterialIconView) this.liveFilter.findViewById(R.id.item_icon);
            if (this.liveFilter.isInTouchMode()) {
                materialIconView2.getLayoutParams().height = dp;
            }
            materialIconView2.setIcon(MaterialDrawableBuilder.IconValue.TELEVISION_CLASSIC);
            TextView textView2 = (TextView) this.liveFilter.findViewById(R.id.item_title);
            // A label found in AppBase.sharedValues under its key overrides the string resource;
            // the resource is used only when the key is absent.
            HashMap<String, String> labels = AppBase.sharedValues;
            String str = labels.get("live");
            textView2.setText(str == null ? AppBase.getInstance().getString(R.string.menu_live) : str);
            this.liveFilter.setOnClickListener(new ClickRouter(SearchDialog.this, 3));
            deviceUtils.prepareFocus(this.archiveFilter);
            deviceUtils.prepareFocus(this.archiveFilter);
            MaterialIconView materialIconView3 = (MaterialIconView) this.archiveFilter.findViewById(R.id.item_icon);
            if (this.archiveFilter.isInTouchMode()) {
                materialIconView3.getLayoutParams().height = dp;
            }
            materialIconView3.setIcon(MaterialDrawableBuilder.IconValue.ARCHIVE);
            TextView textView3 = (TextView) this.archiveFilter.findViewById(R.id.item_title);
            String str2 = labels.get("archive");
            textView3.setText(str2 == null ? AppBase.getInstance().getString(R.string.menu_archive) : str2);
            this.archiveFilter.setOnClickListener(new DialogClickHandler(SearchDialog.this, 4));
            deviceUtils.prepareFocus(this.futureFilter);
            deviceUtils.prepareFocus(this.futureFilter);
            MaterialIconView materialIconView4 = (MaterialIconView) this.futureFilter.findViewById(R.id.item_icon);
            if (this.futureFilter.isInTouchMode()) {
                materialIconView4.getLayoutParams().height = dp;
            }
            materialIconView4.setIcon(MaterialDrawableBuilder.IconValue.CALENDAR_CLOCK);
            ((TextView) this.futureFilter.findViewById(R.id.item_title))
                    .setText(AppBase.getInstance().getString(R.string.settings_epg));
            this.futureFilter.setOnClickListener(new CategoryFilterClickListener(SearchDialog.this, "future", false));
            deviceUtils.prepareFocus(this.vodFilter);
            deviceUtils.prepareFocus(this.vodFilter);
            MaterialIconView materialIconView5 = (MaterialIconView) this.vodFilter.findViewById(R.id.item_icon);
            if (this.vodFilter.isInTouchMode()) {
                materialIconView5.getLayoutParams().height = dp;
            }
            materialIconView5.setIcon(MaterialDrawableBuilder.IconValue.FILMSTRIP);
            TextView textView4 = (TextView) this.vodFilter.findViewById(R.id.item_title);
            String str3 = labels.get("vod-video");
            textView4.setText(str3 == null ? AppBase.getInstance().getString(R.string.vod_folder_movies) : str3);
            this.vodFilter.setOnClickListener(new CategoryFilterClickListener(SearchDialog.this, "vod", true));
            deviceUtils.prepareFocus(this.dirsFilter);
            deviceUtils.prepareFocus(this.dirsFilter);
            MaterialIconView materialIconView6 = (MaterialIconView) this.dirsFilter.findViewById(R.id.item_icon);
            if (this.dirsFilter.isInTouchMode()) {
                materialIconView6.getLayoutParams().height = dp;
            }
            materialIconView6.setIcon(MaterialDrawableBuilder.IconValue.FOLDER_MULTIPLE);
            TextView textView5 = (TextView) this.dirsFilter.findViewById(R.id.item_title);
            String str4 = labels.get("vod");
            textView5.setText(str4 == null ? AppBase.getInstance().getString(R.string.settings_media_library) : str4);
            this.dirsFilter.setOnClickListener(new CategoryFilterClickListener(SearchDialog.this, "dirs", true));
            deviceUtils.prepareFocus(this.recentButton);
            // The recent button only becomes visible through updateCounts, so this listener fires
            // only once history exists.
            this.recentButton.setOnClickListener(new ItemClickHandler(SearchDialog.this, 4));
        }
    }

    /**
     * Presenter for the result grid. It inflates d_search_item and builds holders through
     * HolderFactory.
     */
    public final class ResultsPresenter extends BaseRowPresenter {
        public ResultsPresenter() {
            super(LayoutInflater.from(SearchDialog.this.activity), R.layout.d_search_item, new SearchDialog$ResultsPresenter$HolderFactory(SearchDialog.this));
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
            ResultViewHolder holder = (ResultViewHolder) viewHolder;
            if (item instanceof Channel) {
                holder.icon.setVisibility(0);
                Channel channel = (Channel) item;
                holder.icon.setChannel(channel);
                // Channel rows read "name — current guide entry title", taken from
                // ChannelRepository.guide at bind time.
                holder.title.setText(channel.getDisplayName() + " \u2014 "
                        + ChannelGuide.currentEntry$default(ChannelRepository.guide, channel, false, 0L, 6).getDisplayTitle());
            } else if (item instanceof Programme) {
                ChannelGuide repository = ChannelRepository.guide;
                Programme programme = (Programme) item;
                // The programme's channel is looked up by channelId. If none is found, the icon is
                // made invisible so the title keeps its position.
                Channel channel = ChannelGuide.findProgram$default(repository, programme.channelId, null, 2);
                if (channel != null) {
                    holder.icon.setVisibility(0);
                    holder.icon.setChannel(channel);
                } else {
                    holder.icon.setVisibility(4);
                }
                holder.title.setText(programme.formatTitle() + " \u2014 "
                        + TextFormat.formatRelative(programme.getStartMillis(), SearchDialog.this.activity.getResources()));
            } else if (item instanceof CatalogItem) {
                holder.icon.setVisibility(0);
                CatalogItem catalogItem = (CatalogItem) item;
                // Catalogue rows use the item's own icon and the display name of its record.
                holder.icon.setIcon(catalogItem.icon);
                holder.title.setText(catalogItem.record.getDisplayName());
            }
            holder.view.setOnClickListener(new ResultClickListener(SearchDialog.this, item, 0));
            holder.view.setOnLongClickListener(new ResultLongClickListener(SearchDialog.this, item));
            bindFocusListener(holder, new ShowDescriptionAction2(SearchDialog.this, item));
        }
    }

    /**
     * Holder for one result row. Its icon and title are found once when the row is created and
     * reused on every bind.
     */
    public final class ResultViewHolder extends Presenter.ViewHolder {
        public final ChannelIconView icon;
        public final TextView title;

        public ResultViewHolder(View view) {
            super(view);
            icon = (ChannelIconView) view.findViewById(R.id.search_item_icon);
            title = (TextView) view.findViewById(R.id.search_item_title);
        }
    }
}
