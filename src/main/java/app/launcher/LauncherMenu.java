/*
 * Builds and maintains the launcher grid. A static, lazily built list of MenuItem descriptors
 * drives populate, which inflates one ItemView for each item whose visible supplier returns true
 * and stores the (view, item) pairs. syncVisibility then walks those pairs, asks each item's
 * updater whether it should show, and removes or reinserts views in their containers while keeping
 * list order. Each MenuItem bundles suppliers for visibility, label and icon, click and long-click
 * actions that take the activity and the HomeFragment, and an updater that takes its ItemView.
 * populate must run before syncVisibility, because syncVisibility only works on the pairs populate
 * stored. The static toggleItem edits a group of slot prefs and asks the current HomeFragment to
 * refresh its menu items.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import app.core.DeviceUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.player.DispatchClickListener;
import app.player.HomeFragment;
import app.prefs.BooleanPref;
import app.random.IsUnsetPredicate;
import kotlin.sequences.SequencesKt;
import app.settings.AppSettings;
import app.settings.AppSettings2;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

import wl.ukrainske.tv.R;

public final class LauncherMenu {

    public static final LauncherMenu NONE = null;
    /**
     * Shared by every LauncherMenu. DefaultItems runs only on first access, so later populate
     * calls reuse the same MenuItem objects and their per-slot prefs.
     */
    public static Lazy<? extends List<? extends MenuItem>> itemFactory = LazyKt.lazy(DefaultItems.INSTANCE);
    public final Activity activity;
    public final HomeFragment handler;
    /**
     * Main container. Items go here unless the bottom row is enabled and the item is not full
     * width.
     */
    public final GridLayout grid;
    /**
     * Second container, for items with fullWidth false while the bottomRowEnabled setting is on.
     */
    public final LinearLayout bottomRow;
    /**
     * Pairs of created view and item, in list order, for the items populate found visible.
     * syncVisibility reads only these pairs.
     */
    public List<? extends Pair<ItemView, ? extends MenuItem>> visibleEntries;

    public LauncherMenu(Activity activity, HomeFragment handler, GridLayout grid, LinearLayout bottomRow) {
        this.activity = activity;
        this.handler = handler;
        this.grid = grid;
        this.bottomRow = bottomRow;
        // Starts empty, so calling syncVisibility before populate does nothing.
        this.visibleEntries = EmptyList.INSTANCE;
    }

    /**
     * Toggles key within a group of slot prefs. If a slot holds it, the first such slot is
     * cleared. Otherwise key goes into the first empty slot or, when none is empty, into the first
     * slot matching IsUnsetPredicate. Example: slots [a, null, b] with key b become [a, null,
     * null]; with key c they become [a, c, b]. CollectionsKt.first throws NoSuchElementException
     * when no slot matches the predicate.
     */
    public static final void toggleItem(String key, List<BooleanPref> favorites, Activity activity) {
        // Null values are dropped, so an empty slot never counts as holding the key.
        ArrayList<String> values = new ArrayList<>();
        Iterator<BooleanPref> iterator = favorites.iterator();
        while (iterator.hasNext()) {
            String value = iterator.next().getValue();
            if (value != null) {
                values.add(value);
            }
        }
        boolean isSelected = values.contains(key);
        if (isSelected) {
            BooleanPref pref = null;
            for (BooleanPref candidate : favorites) {
                if (Intrinsics.areEqual(candidate.getValue(), key)) {
                    pref = candidate;
                    break;
                }
            }
            if (pref != null) {
                pref.setValue(null);
            }
        } else {
            BooleanPref firstEmpty = null;
            for (BooleanPref candidate : favorites) {
                if (candidate.getValue() == null) {
                    firstEmpty = candidate;
                    break;
                }
            }
            if (firstEmpty != null) {
                firstEmpty.setValue(key);
            } else {
                // No empty slot left - one of the taken slots is reused
                ((BooleanPref) CollectionsKt.first(favorites, IsUnsetPredicate.INSTANCE)).setValue(key);
            }
        }

        // The menu refresh happens only when the activity is a MainActivity with a current
        // HomeFragment. Otherwise the prefs change but nothing is redrawn here.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        if (mainActivity != null) {
            HomeFragment homeFragment = mainActivity.currentFragment();
            if (homeFragment != null) {
                homeFragment.updateMenuItems();
            }
        }
    }

    /**
     * Rebuilds both containers from scratch. It clears them, sets the grid's column count from
     * AppSettings.gridColumns, and creates a view for each item whose visible supplier returns
     * true at that moment. An item hidden now gets no view, so syncVisibility cannot show it until
     * populate runs again.
     */
    public final void populate() {
        this.grid.removeAllViews();
        this.grid.setColumnCount(AppSettings.gridColumns.get());
        this.bottomRow.removeAllViews();
        Iterable<MenuItem> items = (Iterable<MenuItem>) ((Lazy) itemFactory).getValue();

        ArrayList<Pair<ItemView, MenuItem>> entries = new ArrayList<>();

        for (MenuItem item : items) {
            Pair<ItemView, MenuItem> itemEntry = null;
            if (item.visible.invoke()) {
                // fullWidth items always go to the grid; other items move to the bottom row only
                // when bottomRowEnabled is on. Example: with the setting on, Search (fullWidth
                // false) lands in the bottom row and Live (fullWidth true) stays in the grid.
                boolean isBottomRow = AppSettings2.bottomRowEnabled.getBoolean(false) && !item.fullWidth;
                ViewGroup container = isBottomRow ? this.bottomRow : this.grid;
                // The bottom row uses launcher_item_btm. The grid uses launcher_item_vertical or
                // launcher_item, chosen by DeviceUtils.isVertical.
                int layout = !isBottomRow ? (DeviceUtils.INSTANCE.isVertical(this.activity) ? R.layout.launcher_item_vertical : R.layout.launcher_item) : R.layout.launcher_item_btm;
                // The ItemView constructor already adds the view to the container, so no addView
                // call follows here.
                ItemView itemView = new ItemView(this.activity, container, layout);
                // Label and icon are evaluated once here. Later changes come only from an updater
                // that rewrites them.
                itemView.getTitle().setText(item.label.invoke());
                itemView.getIcon().setIcon(item.icon.invoke());

                // Listeners attach to the holder view inside the item layout, not to the ItemView
                // frame.
                itemView.getHolder().setOnClickListener(new DispatchClickListener(this, itemView, item, 1));
                itemView.getHolder().setOnLongClickListener(new OverlayLongClickListener(this, item, 0));

                // The description text is held in an ObjectRef, so the key listener receives a
                // mutable holder rather than a fixed string.
                ObjectRef<String> contentDescription = new ObjectRef<>();
                contentDescription.element = StringDecoder.decode(-3003232902912471356L);
                itemView.getHolder().setOnKeyListener(new OverlayKeyListener(item, this, contentDescription));

                itemEntry = new Pair<>(itemView, item);
            }
            if (itemEntry != null) {
                entries.add(itemEntry);
            }
        }

        // Replaces the earlier pairs wholesale. The views from a previous populate were already
        // detached by removeAllViews.
        this.visibleEntries = entries;
    }

    /**
     * Reconciles each stored view with its item's updater. A view that is shown but no longer
     * wanted is set GONE and removed; a view that is wanted but not shown is set VISIBLE and
     * reinserted. The map counts, per container, how many views are shown so far in list order,
     * and that count is the insertion index, which keeps relative order. Example: grid entries A,
     * B and C, with A and C shown and B now wanted: after A the count is 1, so B goes in at index
     * 1, before C.
     */
    public final void syncVisibility() {
        Map<ViewGroup, Integer> children = new LinkedHashMap<>();

        for (Pair<ItemView, ? extends MenuItem> entry : this.visibleEntries) {
            ItemView view = entry.getFirst();
            MenuItem model = entry.getSecond();

            ViewGroup container = view.getContainer$tv_release();
            // A view counts as shown only if it is a child of its container and its own visibility
            // is VISIBLE.
            boolean isVisible = SequencesKt.contains(SequencesKt.filter(ViewGroupKt.getChildren(container), ViewVisibleCheck.INSTANCE), view);
            // Calling the updater can also rebind the view's title and icon, as the channel,
            // favorite and recent updaters do.
            boolean shouldBeVisible = model.updater.invoke(view);
            // Reset for each entry, then taken from the map before it is incremented.
            int count = 0;

            if (isVisible != shouldBeVisible) {
                // The view is removed, not only hidden, so that it no longer occupies a child
                // position in its container.
                if (isVisible) {
                    view.setVisibility(View.GONE);
                    view.getContainer$tv_release().removeView(view);
                }
                if (shouldBeVisible) {
                    view.setVisibility(View.VISIBLE);
                    Integer index = children.get(view.getContainer$tv_release());
                    int insertIndex = index != null ? index : 0;
                    // ViewGroup.addView with an index past the child count throws, so that case
                    // appends instead.
                    if (insertIndex >= view.getContainer$tv_release().getChildCount()) {
                        view.getContainer$tv_release().addView(view);
                    } else {
                        Integer position = children.get(view.getContainer$tv_release());
                        view.getContainer$tv_release().addView(view, position != null ? position : 0);
                    }
                    Integer shown = children.get(view.getContainer$tv_release());
                    if (shown != null) {
                        count = shown;
                    }
                    count++;
                    children.put(view.getContainer$tv_release(), count);
                }
            } else if (shouldBeVisible) {
                Integer shown = children.get(view.getContainer$tv_release());
                if (shown != null) {
                    count = shown;
                }
                count++;
                children.put(view.getContainer$tv_release(), count);
            }
        }
    }

    /**
     * Descriptor of one launcher entry. It holds functions that populate and syncVisibility call
     * each time, not precomputed values.
     */
    public static class MenuItem {

        /**
         * Read once in populate to decide whether a view is created at all.
         */
        public final Function0<Boolean> visible;
        public final Function0<String> label;
        public final Function0<net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue> icon;
        /**
         * Receives the activity and the HomeFragment. The mask has no bit for it, so it is always
         * stored as passed.
         */
        public final Function2<Activity, HomeFragment, Unit> onClick;
        /**
         * Null when bit 0x10 of the mask is set.
         */
        public final Function2<Activity, HomeFragment, Unit> onLongClick;
        /**
         * Run in syncVisibility with the item's view. It returns whether the view should be shown
         * and may update the view.
         */
        public final Function1<ItemView, Boolean> updater;
        /**
         * True keeps the item in the grid even when the bottom row is enabled.
         */
        public final boolean fullWidth;

        // Each set bit of defaultMask replaces the matching argument with its default
        public MenuItem(Function0 visible, Function0 label, Function0 icon,
                        Function2 onClick, Function2 onLongClick, Function1 updater, boolean fullWidth, int defaultMask) {
            // The bits are: 1 visible, 2 label, 4 icon, 0x10 long click (set to null), 0x20
            // updater, 0x40 fullWidth set to true. Example: 81 is 64+16+1, giving TrueLambda
            // visibility, no long click and fullWidth true, while the passed label, icon, click
            // and updater are kept.
            Function0 visibleOrDefault = (defaultMask & 1) != 0 ? TrueLambda.INSTANCE : visible;
            Function0 labelOrDefault = (defaultMask & 2) != 0 ? LabelLambda.INSTANCE : label;
            Function0 iconOrDefault = (defaultMask & 4) != 0 ? IconLambda.INSTANCE : icon;
            Function1 updaterOrDefault = (defaultMask & 0x20) != 0 ? TrueCheckLambda.INSTANCE : updater;
            Function2 longClickOrDefault = (defaultMask & 0x10) != 0 ? null : onLongClick;
            boolean fullWidthOrDefault = (defaultMask & 0x40) != 0 ? true : fullWidth;
            this.visible = visibleOrDefault;
            this.label = labelOrDefault;
            this.icon = iconOrDefault;
            this.onClick = onClick;
            this.onLongClick = longClickOrDefault;
            this.updater = updaterOrDefault;
            this.fullWidth = fullWidthOrDefault;
        }
    }

    public static final class SearchItem extends MenuItem {

        public SearchItem() {
            // Mask 17 is 16+1. Visibility defaults to TrueLambda and the long click is null, so
            // SearchVisibility decides during sync whether Search shows. fullWidth stays false.
            super(null, SearchTitle.INSTANCE, SearchIcon.INSTANCE, SearchClickAction.INSTANCE,
                null, SearchVisibility.INSTANCE, false, 17);
        }

    }

    public static final class LiveItem extends MenuItem {

        public LiveItem() {
            // Mask 81 makes Live full width, so it stays in the grid even with the bottom row on,
            // and it has no long click.
            super(null, LiveTitleSupplier.INSTANCE, LiveIconSupplier.INSTANCE, LiveClickAction.INSTANCE,
                null, LiveVisibilityCheck.INSTANCE, false, 81);
        }

    }

    public static final class TvGuideItem extends MenuItem {

        public TvGuideItem() {
            // Same mask as LiveItem: default visibility, no long click, full width.
            super(null, TvGuideTitle.INSTANCE, TvGuideIcon.INSTANCE, TvGuideClickAction.INSTANCE,
                null, TvGuideVisibility.INSTANCE, false, 81);
        }

    }

    public static final class ArchiveItem extends MenuItem {

        public ArchiveItem() {
            // Same mask 81: ArchiveVisibility alone decides showing during sync, and the entry
            // stays in the grid.
            super(null, ArchiveTitle.INSTANCE, ArchiveIcon.INSTANCE, ArchiveClickAction.INSTANCE,
                null, ArchiveVisibility.INSTANCE, false, 81);
        }

    }

    public static final class MediaLibraryItem extends MenuItem {
        public MediaLibraryItem() {
            // Same mask 81 as LiveItem, with MediaLibraryVisibility as the updater.
            super(null, MediaLibraryTitle.INSTANCE, MediaLibraryIcon.INSTANCE, MediaLibraryClickAction.INSTANCE,
                null, MediaLibraryVisibility.INSTANCE, false, 81);
        }
    }

    public static final class StudioItem extends MenuItem {

        public StudioItem() {
            // Mask 16 only clears the long click. StudioConfigSupplier is kept as the visible
            // supplier, so populate builds the view only while studioEnabled is true.
            super(StudioConfigSupplier.INSTANCE, StudioTitle.INSTANCE, StudioIcon.INSTANCE, StudioClickAction.INSTANCE,
                null, StudioVisibility.INSTANCE, false, 16);
        }

    }

    public static final class SettingsItem extends MenuItem {
        public SettingsItem() {
            // Same mask as SearchItem: default visibility, no long click, not full width.
            super(null, SettingsTitle.INSTANCE,
                SettingsIcon.INSTANCE, SettingsClickAction.INSTANCE,
                null, SettingsUpdater.INSTANCE, false, 17);
        }
    }

    public static final class ChannelItem extends MenuItem {

        public ChannelItem(BooleanPref pref) {
            // Mask 71 is 64+4+2+1: default visibility, label and icon, full width, and the long
            // click kept. ChannelUpdater later writes the channel's name and icon into the view.
            super(
                null,
                null,
                null,
                new ChannelClickAction(pref),
                new ChannelLongClickAction(pref),
                new ChannelUpdater(pref),
                false,
                71
            );
        }
    }

    public static final class FavoriteItem extends MenuItem {

        public FavoriteItem(BooleanPref pref) {
            // Same mask 71 as ChannelItem. FavoriteUpdater supplies the title and the genre icon
            // of the resolved item.
            super(
                null,
                null,
                null,
                new FavoriteClickAction(pref),
                new FavoriteLongClickAction(pref),
                new FavoriteUpdater(pref),
                false,
                71
            );
        }
    }

    public static final class RecentItem extends MenuItem {

        public RecentItem(BooleanPref pref) {
            // Same mask 71. RecentUpdater supplies the title and icon from the catalog item.
            super(
                null,
                null,
                null,
                new RecentClickAction(pref),
                new RecentLongClickAction(pref),
                new RecentUpdater(pref),
                false,
                71
            );
        }
    }

    public static final class ExternalPlayerItem extends MenuItem {

        public ExternalPlayerItem() {
            // Mask 16 keeps every supplier passed here, so the first three arguments fill visible,
            // label and icon in that order: visibility from ExternalPlayerTitle, label from
            // ExternalPlayerIcon, icon from ExternalPlayerState.
            super(
                ExternalPlayerTitle.INSTANCE,
                ExternalPlayerIcon.INSTANCE,
                ExternalPlayerState.INSTANCE,
                ExternalPlayerClickAction.INSTANCE,
                null,
                ExternalPlayerVisibility.INSTANCE,
                false,
                16
            );
        }
    }

    public static final class SyncItem extends MenuItem {
        public SyncItem() {
            // Mask 22 is 16+4+2: default label and icon, and no long click. Visibility comes from
            // SyncEnabledSupplier, which returns false, so populate creates no view for this item.
            super(SyncEnabledSupplier.INSTANCE, null,
                null, SyncClickAction.INSTANCE,
                null, SyncVisibility.INSTANCE, false, 22);
        }
    }

    // View of a single launcher entry
    @SuppressLint("ViewConstructor")
    public static final class ItemView extends FrameLayout {

        /**
         * Container chosen in populate. syncVisibility removes the view from it and re-adds it
         * there.
         */
        public final ViewGroup container;
        /**
         * Focus target and listener host inside the inflated layout.
         */
        public final View holder;
        public final ImageView image;
        public final ChannelIconView icon;
        public final TextView title;

        /**
         * Inflates layoutResId into this frame and attaches the frame to container straight away,
         * so creating an ItemView also places it at the end of that container.
         */
        public ItemView(Context context, ViewGroup container, int layoutResId) {
            super(context);

            this.container = container;
            inflate(context, layoutResId, this);
            container.addView(this);
            // Clipping is turned off on this frame so that children may draw outside its bounds.
            setClipToPadding(false);
            setClipChildren(false);

            this.holder = findViewById(R.id.item_holder);
            this.image = (ImageView) findViewById(R.id.item_image);
            this.icon = (ChannelIconView) findViewById(R.id.item_icon);
            this.title = (TextView) findViewById(R.id.item_title);

            // Focus preparation applies to the holder, the same view that receives the click,
            // long-click and key listeners.
            DeviceUtils.INSTANCE.prepareFocus(this.holder);
        }

        public final ViewGroup getContainer$tv_release() {
            return container;
        }

        public final View getHolder() {
            return holder;
        }

        public final ChannelIconView getIcon() {
            return icon;
        }

        public final ImageView getImage() {
            return image;
        }

        public final TextView getTitle() {
            return title;
        }
    }
}
