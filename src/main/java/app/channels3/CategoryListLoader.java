/*
 * Rebuilds the category list for an EpgFragment and pushes it into the fragment's panels. It
 * returns early if the weakly held view is gone or detached. It adds virtual groups when the
 * category is the browser root, may drop hidden groups, sorts with CategorySortKey, and leaves out
 * expired groups when filling the panels. The sorted list stays in holder.element, but the expiry
 * filtering is not written back there. Any exception is logged through AppGlobals and ends the run
 * without rethrowing.
 */
package app.channels3;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.catalog.VodSource;
import app.channels.GroupKind;
import app.common.AppGlobals;
import app.core.LocaleHelper;
import app.epg.EventRecord;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.launch.PlaylistRepository;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.settings.ComparatorAdapter;
import app.widget.MenuPanel;
import app.vod.parse.CatalogItem;
import app.vod.parse.CategorySortKey;
import app.vod.parse.SelectionState;
import kotlin.jvm.internal.Ref;
import wl.ukrainske.tv.R;

/**
 * Builds the category list for a EpgFragment and fills its panels. The list in
 * holder.element is appended to, then replaced, then sorted. Only the view reference, fragment,
 * category, holder and focus target are kept from the constructor.
 */
public final class CategoryListLoader implements Runnable {

    public CategoryListLoader(WeakReference sourceWeakRef, WeakReference viewWeakRef, WeakReference fragmentWeakRef, EpgFragment fragment, CatalogItem category, Ref.ObjectRef holder, CatalogItem focusTarget) {
        this.viewRef = viewWeakRef;
        this.fragment = fragment;
        this.category = category;
        this.holder = holder;
        this.focusTarget = focusTarget;
    }

    @Override
    public final void run() {
        try {
            WeakReference viewWeakRef = this.viewRef;
            // Without a view reference the run goes ahead. With one, it stops if the view has been
            // collected or the androidx.core.view.ViewCompat.isAttachedToWindow check on it fails.
            if (viewWeakRef != null) {
                View view = (View) viewWeakRef.get();
                if (view == null) {
                    return;
                }
                if (!androidx.core.view.ViewCompat.isAttachedToWindow(view)) {
                    return;
                }
            }
            // In the poster layout this set gets only the groups whose kind maps to case 5.
            // Otherwise it gets every unexpired group. Either way it is the set given to
            // listController.
            LinkedHashSet<CatalogItem> liveShowGroups = new LinkedHashSet<>();
            EpgFragment vodScreenFragment = this.fragment;
            int i = EpgFragment.placeholder;
            vodScreenFragment.updateBackground(null);
            CatalogItem category = this.category;
            ChannelRepository channelRepository = ChannelRepository.INSTANCE;
            ChannelBrowser browser = ChannelRepository.browser;
            // Virtual groups are appended only when Intrinsics.areEqual holds for this category and the
            // browser root. They are appended as Favorite, Suggest, RecentlyAdded and then all
            // channels, and the sort below may reorder them.
            if (kotlin.jvm.internal.Intrinsics.areEqual(category, browser.root)) {
                // The Favorite group is added when KEY_FAVORITES is zero or more. A negative
                // value, such as -1, leaves it out.
                if (AppSettings2.KEY_FAVORITES.getInt(false) >= 0) {
                    List list = (List) this.holder.element;
                    CatalogItem virtualGroup = new CatalogItem(browser.root, GroupKind.Favorite);
                    EventRecord event = virtualGroup.record;
                    AppBase appBase = AppBase.EMPTY;
                    event.title = AppBase.getInstance().getString(R.string.category_by_favorite);
                    list.add(virtualGroup);
                }
                // Unlike Favorite, Suggest needs KEY_SUGGEST to be exactly 0, so both 1 and -1
                // leave it out.
                if (AppSettings2.KEY_SUGGEST.getInt(false) == 0) {
                    List list2 = (List) this.holder.element;
                    CatalogItem virtualGroup2 = new CatalogItem(browser.root, GroupKind.Suggest);
                    EventRecord event2 = virtualGroup2.record;
                    AppBase appBase2 = AppBase.EMPTY;
                    event2.title = AppBase.getInstance().getString(R.string.cat_vr_continue);
                    list2.add(virtualGroup2);
                }
                // RecentlyAdded depends on the browser's loaded flag, not on a setting.
                if (browser.loaded) {
                    List list3 = (List) this.holder.element;
                    CatalogItem virtualGroup3 = new CatalogItem(browser.root, GroupKind.RecentlyAdded);
                    EventRecord event3 = virtualGroup3.record;
                    AppBase appBase3 = AppBase.EMPTY;
                    event3.title = AppBase.getInstance().getString(R.string.category_recently_added);
                    list3.add(virtualGroup3);
                }
                // the "all channels" group is offered only if some child is shown
                CopyOnWriteArrayList copyOnWriteArrayList = this.category.children;
                boolean hasShownChild = false;
                // A CopyOnWriteArrayList is always a Collection, so this reduces to a non-empty
                // check. With no children, hasShownChild stays false and no all-channels group is
                // added.
                if (!(copyOnWriteArrayList instanceof Collection) || !copyOnWriteArrayList.isEmpty()) {
                    Iterator it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        CatalogItem catalogItem = (CatalogItem) it.next();
                        // A child counts as shown unless its kind is a virtual one, or it comes
                        // from a playlist that resolves to a VodSource.
                        if (!(catalogItem.kind.expandable || (catalogItem.sourceId != 0 && PlaylistRepository.playlistForItem(PlaylistRepository.INSTANCE, catalogItem, false, 2) instanceof VodSource))) {
                            hasShownChild = true;
                            break;
                        }
                    }
                }
                if (hasShownChild) {
                    List list4 = (List) this.holder.element;
                    ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
                    list4.add(ChannelRepository.browser.createAllChannelsGroup());
                }
            }
            boolean z;
            // z ends true only when options is enabled and the flag reads false, and then the
            // hidden filter below is skipped. If options is disabled, or the flag reads true,
            // hidden groups are dropped.
            if (AppSettings2.options.isEnabled()) {
                Boolean rtl = LocaleHelper.cachedRtl;
                boolean booleanValue;
                // The cache is a Boolean, so null means the setting has not been read yet. Once it
                // is set, this code keeps using the cached value.
                if (rtl != null) {
                    booleanValue = rtl;
                } else {
                    // The setting is read once and then cached in LocaleHelper.cachedRtl for later runs.
                    booleanValue = AppSettings2.childModeEnabled.getBoolean(false);
                    LocaleHelper.cachedRtl = booleanValue;
                }
                z = !booleanValue;
            } else {
                z = false;
            }
            if (!z) {
                // drop hidden groups and groups whose children are all hidden
                Ref.ObjectRef holder = this.holder;
                Iterable<CatalogItem> iterable = (Iterable) holder.element;
                ArrayList arrayList = new ArrayList();
                for (CatalogItem catalogItem2 : iterable) {
                    CatalogItem it2 = catalogItem2;
                    boolean keep;
                    // A hidden group is dropped, and a visible group with no children is kept. A
                    // visible group with children is kept only if at least one child is visible:
                    // children [hidden, hidden] drop it, while [hidden, visible] keep it.
                    if (!it2.hidden) {
                        if (!it2.children.isEmpty()) {
                            boolean allChildrenHidden = true;
                            for (CatalogItem child : it2.children) {
                                if (!child.hidden) {
                                    allChildrenHidden = false;
                                    break;
                                }
                            }
                            keep = !allChildrenHidden;
                        } else {
                            keep = true;
                        }
                    } else {
                        keep = false;
                    }
                    if (keep) {
                        arrayList.add(catalogItem2);
                    }
                }
                // holder now points to a new ArrayList, not the list the virtual groups were
                // appended to. The sort below works on this new list.
                holder.element = new ArrayList(arrayList);
            }
            EpgFragment vodScreenFragment2 = this.fragment;
            SelectionState sortContext = vodScreenFragment2.selectionState;
            CatalogItem catalogItem3 = this.category;
            List list5 = (List) this.holder.element;
            String sortKey = sortContext.sortKey;
            CategorySortKey categorySortKey = new CategorySortKey(catalogItem3, sortContext, sortKey);
            ComparatorAdapter comparatorAdapter = new ComparatorAdapter(categorySortKey, 1);
            // Lists of zero or one element are not sorted. Collections.sort is stable, so groups
            // whose keys tie keep their current order, for example Favorite, Suggest,
            // RecentlyAdded. Sorting happens in place on the list held by holder.
            if (list5.size() > 1) {
                Collections.sort(list5, comparatorAdapter);
            }
            // The lazily computed poster flag picks the layout. When it is true, groups are split
            // between the directory panel and the list panel. When it is false, all groups go to
            // the list panel.
            if (vodScreenFragment2.posterEnabledLazy.getValue().booleanValue()) {
                LinkedHashSet linkedHashSet = liveShowGroups;
                // Here linkedHashSet becomes a new set, so directory groups and live-show groups
                // are collected apart.
                if (vodScreenFragment2.posterEnabledLazy.getValue().booleanValue()) {
                    linkedHashSet = new LinkedHashSet();
                }
                Iterable<CatalogItem> iterable2 = (Iterable) this.holder.element;
                ArrayList arrayList2 = new ArrayList();
                for (CatalogItem catalogItem4 : iterable2) {
                    CatalogItem it3 = catalogItem4;
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    // A group is kept only while the current time plus AppGlobals.timeOffset is
                    // before its expiresAt. The comparison is strict, so now+offset = 1000 with
                    // expiresAt = 1000 drops it.
                    if (System.currentTimeMillis() + AppGlobals.timeOffset < it3.expiresAt) {
                        arrayList2.add(catalogItem4);
                    }
                }
                for (CatalogItem catalogItem5 : (ArrayList<CatalogItem>) arrayList2) {
                    // GroupKind ordinals are mapped through the WhenMappings table. Only mapped
                    // value 5 sends a group to liveShowGroups; every other value sends it to the
                    // directory set.
                    switch (EpgFragment.CategoryTask.WhenMappings.$SwitchMap$app$channels$GroupKind[catalogItem5.kind.ordinal()]) {
                        case 5:
                            liveShowGroups.add(catalogItem5);
                            break;
                        default:
                            linkedHashSet.add(catalogItem5);
                            break;
                    }
                }
                // The directory holder is shown only when it has items.
                if (!linkedHashSet.isEmpty()) {
                    MenuPanel<CatalogItem> menuPanel = vodScreenFragment2.dirController;
                    if (menuPanel != null) {
                        menuPanel.setItems(kotlin.collections.CollectionsKt.toList(linkedHashSet));
                    }
                    View view2 = vodScreenFragment2.dirListHolder;
                    if (view2 == null) {
                        view2 = null;
                    }
                    view2.setVisibility(View.VISIBLE);
                } else {
                    View view3 = vodScreenFragment2.dirListHolder;
                    if (view3 == null) {
                        view3 = null;
                    }
                    view3.setVisibility(View.GONE);
                }
                MenuPanel<CatalogItem> menuPanel2 = vodScreenFragment2.listController;
                if (menuPanel2 == null) {
                    menuPanel2 = null;
                }
                // listController is given the live-show set on every run, including when it is
                // empty.
                menuPanel2.setItems(liveShowGroups);
                // When the directory set has items, focusTarget is selected in dirController and
                // that panel takes focus. Otherwise focusTarget is selected in listController and
                // listView takes focus.
                if (!linkedHashSet.isEmpty()) {
                    MenuPanel<CatalogItem> menuPanel3 = vodScreenFragment2.dirController;
                    if (menuPanel3 != null) {
                        menuPanel3.selectItem(this.focusTarget, null);
                    }
                    MenuPanel<CatalogItem> menuPanel4 = vodScreenFragment2.dirController;
                    if (menuPanel4 != null) {
                        menuPanel4.view.requestFocus();
                    }
                } else {
                    MenuPanel<CatalogItem> menuPanel5 = vodScreenFragment2.listController;
                    if (menuPanel5 == null) {
                        menuPanel5 = null;
                    }
                    // In this case no fallback supplier is passed, unlike the single-panel branch
                    // below.
                    menuPanel5.selectItem(this.focusTarget, null);
                    ViewGroup viewGroup = vodScreenFragment2.listView;
                    if (viewGroup == null) {
                        viewGroup = null;
                    }
                    viewGroup.requestFocus();
                }
            } else {
                Iterable<CatalogItem> iterable3 = (Iterable) this.holder.element;
                ArrayList arrayList3 = new ArrayList();
                for (CatalogItem catalogItem6 : iterable3) {
                    CatalogItem it4 = catalogItem6;
                    AppGlobals appGlobals2 = AppGlobals.INSTANCE;
                    if (System.currentTimeMillis() + AppGlobals.timeOffset < it4.expiresAt) {
                        arrayList3.add(catalogItem6);
                    }
                }
                // Every unexpired group goes to listController in sorted order. LinkedHashSet
                // keeps insertion order and drops duplicates.
                liveShowGroups.addAll(arrayList3);
                MenuPanel<CatalogItem> menuPanel6 = vodScreenFragment2.listController;
                if (menuPanel6 == null) {
                    menuPanel6 = null;
                }
                menuPanel6.setItems(liveShowGroups);
                MenuPanel<CatalogItem> menuPanel7 = vodScreenFragment2.listController;
                if (menuPanel7 == null) {
                    menuPanel7 = null;
                }
                // ItemList supplies the first group as the selection fallback, or null when the
                // set is empty.
                menuPanel7.selectItem(this.focusTarget, new ItemList(liveShowGroups));
                ViewGroup viewGroup2 = vodScreenFragment2.listView;
                if (viewGroup2 == null) {
                    viewGroup2 = null;
                }
                viewGroup2.requestFocus();
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }

    /** Fallback of the selection: the first item of the list. */
    public static final class ItemList extends kotlin.jvm.internal.Lambda<CatalogItem> implements kotlin.jvm.functions.Function0<CatalogItem> {
        public final Collection<CatalogItem> items;

        public ItemList(Collection<CatalogItem> items) {
            super(0);
            this.items = items;
        }

        @Override
        public CatalogItem invoke() {
            // The collection is read when invoke is called, so the result reflects the set at that
            // moment rather than when the supplier was built.
            return items.isEmpty() ? null : items.iterator().next();
        }
    }

    public final WeakReference viewRef;
    public final EpgFragment fragment;
    public final CatalogItem category;
    public final Ref.ObjectRef holder;
    public final CatalogItem focusTarget;
}
