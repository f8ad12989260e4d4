/*
 * Drives a leanback list menu over archived programmes. The items field is a path of MenuSelection
 * steps, and every change to it goes through showItems, which hands the path to ItemsLoadAction to
 * build the rows for the last step. The static build*Rows helpers turn one ArchiveIndex level into
 * rows grouped by display title, and the add*Items methods build the fixed category lists for the
 * root and the first two levels. onItemAction pushes a step, onBack pops one, and load returns to
 * the root through ReloadRunnable. RowPresenterSelector then chooses the presenter that draws each
 * row.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import app.channels.Category;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.channels.CategoryHandler;
import app.channels3.ChannelConfirmAction;
import app.channels3.ChannelMenu;
import app.text.StringConcat;
import app.core.DeviceUtils;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.events.RestrictedCode;
import app.player.AppBase;
import app.player.AppFlags;
import app.player.CacheHolder;
import app.player.menu.ActionSheet;
import app.player.menu.ProgressDialogHolder;
import app.common.AppGlobals;
import app.settings.AppSettings2;
import strings.StringDecoder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import wl.ukrainske.tv.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public class ChannelMenuPresenter extends ListBrowser<Presenter.ViewHolder, Object> {

    /**
     * Supplies the inflater for row presenters and is the host for action sheets, code prompts and
     * the progress dialog.
     */
    public final Activity activity;

    /**
     * Navigation path from the root; an empty list means the root is shown. showItems replaces it
     * before each load, and ItemsLoadAction reads only its last element.
     */
    public List<MenuSelection> items = EmptyList.INSTANCE;

    /**
     * Read once from resources at construction; getTitle returns it and ReloadRunnable passes it
     * to the loader.
     */
    public final String archiveTitle;

    public ChannelMenuPresenter(Activity activity, Function0<Unit> onLoaded) {
        super(onLoaded, false, false);
        this.activity = activity;
        this.archiveTitle = AppBase.getInstance().getString(R.string.menu_archive);
    }

    /**
     * The TreeSet removes duplicate programmes of the level and sorts them by their natural order
     * before grouping, so equal titles end up next to each other in one folder.
     */
    public static final List buildSetRows(ChannelMenuPresenter presenter, int level) {
        TreeSet set = new TreeSet<>();
        set.addAll(ArchiveIndex.INSTANCE.forLevel(level).programmes);
        return presenter.groupByKey(CollectionsKt.toList(set), ItemIdSelector.INSTANCE);
    }

    /**
     * One row per country key, each holding that country's items grouped by ItemIdSelector (the
     * display title). Rows come out in RowTitleComparator order, not map order. buildBRows, buildERows and
     * buildCRows do the same for genres, languages and providers.
     */
    public static final List buildDescriptorRows(ChannelMenuPresenter presenter, int level) {
        ArrayList list = new ArrayList<>();
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(level);
        for (String key : events.countries.keySet()) {
            Category category = new Category(7, key, null, 4);
            category.addItems(presenter.groupByKey(events.countries.get(key), ItemIdSelector.INSTANCE));
            list.add(category);
        }
        // Sorting is needed because the keys come from a map whose iteration order need not match
        // the row order shown to the user.
        return CollectionsKt.sortedWith(list, new RowTitleComparator());
    }

    public static final List buildBRows(ChannelMenuPresenter presenter, int level) {
        ArrayList list = new ArrayList<>();
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(level);
        for (String key : events.genres.keySet()) {
            Category category = new Category(7, key, null, 4);
            category.addItems(presenter.groupByKey(events.genres.get(key), ItemIdSelector.INSTANCE));
            list.add(category);
        }
        return CollectionsKt.sortedWith(list, new RowTitleComparator());
    }

    public static final List buildERows(ChannelMenuPresenter presenter, int level) {
        ArrayList list = new ArrayList<>();
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(level);
        for (String key : events.languages.keySet()) {
            Category category = new Category(7, key, null, 4);
            category.addItems(presenter.groupByKey(events.languages.get(key), ItemIdSelector.INSTANCE));
            list.add(category);
        }
        return CollectionsKt.sortedWith(list, new RowTitleComparator());
    }

    /**
     * RecentCollector gets the level and the set to fill while the favourite channels are visited. The
     * TreeSet then dedups and orders the result before grouping.
     */
    public static final List buildRecentRows(ChannelMenuPresenter presenter, int level) {
        TreeSet<Object> set = new TreeSet<>();
        ArchiveIndex.INSTANCE.visit(Collections.singletonList(CategoryHandler.favoriteCategory.getValue()),
                new RecentCollector(level, set));
        return presenter.groupByKey(CollectionsKt.toList(set), ItemIdSelector.INSTANCE);
    }

    public static final List buildCRows(ChannelMenuPresenter presenter, int level) {
        ArrayList list = new ArrayList<>();
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(level);
        for (String key : events.providers.keySet()) {
            Category category = new Category(7, key, null, 4);
            category.addItems(presenter.groupByKey(events.providers.get(key), ItemIdSelector.INSTANCE));
            list.add(category);
        }
        return CollectionsKt.sortedWith(list, new RowTitleComparator());
    }

    /**
     * Only the items argument is used; showItems is called with nothing to reselect, so the first
     * row gets focus.
     */
    public static void reloadItems(ChannelMenuPresenter presenter, List items, Object selected, int mask, Object marker) {
        presenter.showItems(items, null);
    }

    @Override
    public void load() {
        AppGlobals globals = AppGlobals.INSTANCE;
        // The delay is fixed at 50, so the postDelayed branch is the one that runs and the reload
        // happens on the main handler after 50 ms.
        long delay = Integer.valueOf(50).longValue();
        ReloadRunnable runnable = new ReloadRunnable(null, null, null, this);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(runnable);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(runnable, delay);
        }
    }

    @Override
    public boolean isSelectable(Object item) {
        // Programmes are always selectable, and a Category only when it holds at least one item,
        // so empty groups cannot be picked; every other item type returns false.
        return item instanceof Programme || item instanceof Category && ((Category) item).itemCount() > 0;
    }

    // Steps one level back; at the root the menu is closed.
    @Override
    public void onBack() {
        if (items.isEmpty()) {
            onBackAtRoot.invoke();
            onClose.invoke();
        } else {
            // The popped step is passed as the selection to restore, so the row the user opened
            // regains focus one level up; its entry is preferred and its folder is used when the
            // entry is null.
            MenuSelection last = CollectionsKt.last(items);
            List rest = CollectionsKt.dropLast(items, 1);
            Object entry = last.entry;
            showItems(rest, entry == null ? last.folder : entry);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public PresenterSelector createPresenterSelector() {
        // Built on each call; the presenters inside are created lazily on first use.
        return new RowPresenterSelector(LayoutInflater.from(activity), this);
    }

    @Override
    public void onItemClick(Object item) {
        // Category is tested first, so categories never reach the CategoryItem branch. Only type
        // 27 does anything here: it opens a sheet whose delete button runs ContinueArchiveAction.
        if (item instanceof Category) {
            if (((Category) item).type == 27) {
                ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.category_recent_channels),
                        null, false, 6);
                ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.btn_provider_delete), 0,
                        null, 0, null, false, false, 85,
                        null, null, null, null, false,
                        null, null, null, null,
                        null, ContinueArchiveAction.INSTANCE,
                        262014);
                sheet.show(activity);
            }
        } else if (item instanceof CategoryItem) {
            CategoryItem entry = (CategoryItem) item;
            Activity ac = activity;
            StringDecoder.decode(-3003239255169102140L);
            StringDecoder.decode(-3003239272348971324L);
            // This guard repeats the Category test above, so the confirm action only runs for
            // entries that are not categories.
            if (!(entry instanceof Category)) {
                ChannelConfirmAction action = new ChannelConfirmAction(entry, ac, null, null);
                // The code prompt is shown only when all three conditions hold: the editing
                // setting is on, the user is premium and RestrictedCode is locked. The action is
                // handed to the prompt instead of running. In every other case it runs at once.
                final boolean useRestrictedMode = AppSettings2.editingKey.getBoolean(false) && AppBase.getInstance().isPremium() && RestrictedCode.INSTANCE.isLocked();
                if (useRestrictedMode)
                    RestrictedCode.showCodePrompt(RestrictedCode.INSTANCE, ac, false,
                            StringConcat.resolve(R.string.editing_is_restricted, DeviceUtils.INSTANCE,
                                    ac, null, action), 2);
                else action.invoke();
            }
        } else if (item instanceof Channel) {
            // Channels open the channel's default menu instead of drilling into the list.
            ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, (Channel) item, activity, null,
                    null, null, 28);
        }
    }

    // Groups items by key; single items stay as they are, larger groups become a category.
    public final List<Object> groupByKey(List<? extends Object> items, Function1<Object, String> keySelector) {
        // The TreeMap orders groups by key, so the result is sorted by title; a null list gives an
        // empty result. Example: titles A, B, A become a folder A holding both A items, followed
        // by the single B item.
        TreeMap map = new TreeMap<>();
        if (items != null) {
            for (Object item : items) {
                Object key = keySelector.invoke(item);
                Object group = map.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    map.put(key, group);
                }
                ((ArrayList) group).add(item);
            }
        }
        ArrayList<Object> result = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            ArrayList value = (ArrayList) entry.getValue();
            // A lone item is added as it is, so no one-item folder is shown.
            if (value.size() == 1) {
                result.add(value.get(0));
                continue;
            }
            // Folders are type 7, the type that ItemsLoadAction lists by sorting its items instead
            // of taking the switch.
            Category category = new Category(7, key, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER_KEY);
            category.addItems(value);
            result.add(category);
        }
        return result;
    }

    /**
     * Pushes one level onto the path. A CategoryItem is stored with its folder cleared (flag 2)
     * and a Channel with its entry cleared (flag 1). Programmes go to onProgrammeSelected and the path
     * stays as it is.
     */
    public void onItemAction(Object item) {
        if (item instanceof CategoryItem)
            reloadItems(this, CollectionsKt.plus(this.items, new MenuSelection((CategoryItem) item,
                    null, 2)), null, 2, null);
        else if (item instanceof Channel) {
            reloadItems(this, CollectionsKt.plus(this.items, new MenuSelection(null, (Channel) item, 1)), null,
                    2, null);
        } else if (item instanceof Programme)
            ((Function1) onProgrammeSelected).invoke(item);
    }

    public String getTitle() {
        return this.archiveTitle;
    }

    /**
     * The path is stored before the load starts, so onBack and later pushes see the new path even
     * while the rows are still loading. The result is posted back to the main handler by
     * ItemsLoadAction.
     */
    public final void showItems(List<MenuSelection> items, Object selected) {
        this.items = items;
        // Passed to the load so it can be cancelled once the rows are built.
        ProgressDialogHolder holder = new ProgressDialogHolder(activity, 0L, 2);
        AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new ItemsLoadAction(items,
                this, holder, selected), 1);
    }

    /**
     * Uses the level 1 index. The first category is always present and the second depends on the
     * countKey setting. Then each of the genres, providers, countries and languages maps adds one
     * category holding all of that map's values, but only when the map is non-empty, so the order
     * is fixed and empty groupings never show.
     */
    public final void addFirstLevelItems(ArrayList<Object> result) {
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(1);
        result.add(new Category(20, null, null, 6));
        if (AppSettings2.countKey.getInt(false) >= 0)
            result.add(new Category(23, null, null, 6));
        if (!events.genres.isEmpty()) {
            Category category = new Category(8, null, null, 6);
            category.addItems(events.genres.values());
            result.add(category);
        }
        if (!events.providers.isEmpty()) {
            Category category = new Category(11, null, null, 6);
            category.addItems(events.providers.values());
            result.add(category);
        }
        if (!events.countries.isEmpty()) {
            Category category = new Category(14, null, null, 6);
            category.addItems(events.countries.values());
            result.add(category);
        }
        if (!events.languages.isEmpty()) {
            Category category = new Category(17, null, null, 6);
            category.addItems(events.languages.values());
            result.add(category);
        }
    }

    /**
     * Same layout as addFirstLevelItems, built from the level 2 index with the matching category
     * types; the level 3 version is built inline in ItemsLoadAction.
     */
    public final void addSecondLevelItems(ArrayList<Object> result) {
        EventGroups events = ArchiveIndex.INSTANCE.forLevel(2);
        result.add(new Category(21, null, null, 6));
        if (AppSettings2.countKey.getInt(false) >= 0)
            result.add(new Category(24, null, null, 6));
        if (!events.genres.isEmpty()) {
            Category category = new Category(9, null, null, 6);
            category.addItems(events.genres.values());
            result.add(category);
        }
        if (!events.providers.isEmpty()) {
            Category category = new Category(12, null, null, 6);
            category.addItems(events.providers.values());
            result.add(category);
        }
        if (!events.countries.isEmpty()) {
            Category category = new Category(15, null, null, 6);
            category.addItems(events.countries.values());
            result.add(category);
        }
        if (!events.languages.isEmpty()) {
            Category category = new Category(18, null, null, 6);
            category.addItems(events.languages.values());
            result.add(category);
        }
    }

    public void addRootItems(ArrayList<Object> result) {
        // The archive categories appear only when bit 2 of the app flags is set; the channel list
        // below is added either way, so channels always follow the categories.
        if ((AppFlags.flags & 2) == 2) {
            result.add(new Category(4, null, null, 6));
            result.add(new Category(5, null, null, 6));
            result.add(new Category(6, null, null, 6));
            CacheHolder cache = CacheHolder.INSTANCE;
            if (!CacheHolder.premium && AppSettings2.dataKey.getInt(false) >= 0)
                result.add(new Category(26, null, null, 6));
            if (AppSettings2.flagKey.getInt(false) >= 0)
                result.add(new Category(27, null, null, 6));
        }
        ChannelRepository repoHolder = ChannelRepository.INSTANCE;
        // Channels come from the shared guide and are appended after any categories.
        result.addAll(ChannelGuide.listChannels$default(ChannelRepository.guide, true, false,
                false, 6));
    }

    /**
     * Holds the views of a programme row, looked up once by id so that binding does not search the
     * layout again.
     */
    public static final class ProgramViewHolder extends Presenter.ViewHolder {

        public final ChannelIconView icon;
        public final TextView title;
        public final TextView subtitle;
        public final TextView timer;
        public final TextView channelName;
        public final View watchedIcon;

        public ProgramViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.item_icon);
            this.title = view.findViewById(R.id.item_title);
            this.subtitle = view.findViewById(R.id.item_subtitle);
            this.timer = view.findViewById(R.id.item_timer);
            this.channelName = view.findViewById(R.id.item_ch_name);
            this.watchedIcon = view.findViewById(R.id.icon_watched);
        }
    }

    /**
     * Holds the views of a row that shows a counter beside its title, looked up once by id.
     */
    public static final class CounterViewHolder extends Presenter.ViewHolder {

        public final ChannelIconView icon;
        public final TextView counter;
        public final TextView title;
        public final TextView subtitle;

        public CounterViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.item_icon);
            this.counter = view.findViewById(R.id.item_counter);
            this.title = view.findViewById(R.id.item_title);
            this.subtitle = view.findViewById(R.id.item_subtitle);
        }
    }

    /**
     * One step of the navigation path. Normally exactly one field is set: the entry for an opened
     * category or item, or the folder for an opened channel. ItemsLoadAction checks the entry
     * first.
     */
    public static final class MenuSelection {

        public final CategoryItem entry;
        public final Channel folder;

        /**
         * Bit 1 of n clears the entry and bit 2 clears the folder, whatever was passed in; with 3
         * both end up null.
         */
        public MenuSelection(CategoryItem entry, Channel folder, int n) {
            if ((n & 1) != 0) {
                entry = null;
            }
            if ((n & 2) != 0) {
                folder = null;
            }
            this.entry = entry;
            this.folder = folder;
        }

        /**
         * Produces a step with both fields null, for which ItemsLoadAction builds an empty list.
         */
        public MenuSelection() {
            this(null, null, 3);
        }
    }
}
