/*
 * Builds the list of items for a CatalogItem and hands it to the main thread. If the item has no
 * children yet, a deferred group loads them through the browser, and other kinds gather items from
 * a source chosen by kind. The item's own children are then added. Unless hideSeen is on, items
 * that the browser reports as expanded are left out. After cancelling the progress dialog, it
 * posts CategoryListLoader with the shared list, or EmptySearchNotifier when the list ended up
 * empty.
 */
package app.channels3;

import android.widget.TextView;

import androidx.leanback.widget.BaseGridView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.common.AppGlobals;
import app.channels.GroupKind;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.RecentFilter;
import app.player.menu.ProgressDialogHolder;
import app.vod.parse.CatalogItem;

public final class ItemsLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final CatalogItem item;
   public final EpgFragment fragment;
   public final ProgressDialogHolder progress;
   public final CatalogItem initial;

   public ItemsLoadTask(CatalogItem item, EpgFragment fragment, ProgressDialogHolder progress, CatalogItem initial) {
      super(0);
      this.item = item;
      this.fragment = fragment;
      this.progress = progress;
      this.initial = initial;
   }

   @Override
   public Object invoke() {
      // An ObjectRef holds the list so that CategoryListLoader, which receives the ref itself,
      // reads the same collection built here.
      kotlin.jvm.internal.Ref.ObjectRef itemsRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
      itemsRef.element = new ArrayList<>();
      // The gathering below runs only while the item has no children, so an item that is already
      // filled is never reloaded.
      if (item.children.isEmpty()) {
         GroupKind kind = item.kind;
         // A deferred group loads into item.children, which the step after the switch picks up;
         // nothing goes into the loaded collection.
         if (kind == GroupKind.DeferredGroup) {
            ChannelRepository.browser.loadChildren(item, null);
         } else {
            ChannelBrowser browser = ChannelRepository.browser;
            Collection loaded;
            // Suggest, All, Favorite and RecentlyAdded each have a source; any other kind yields
            // an empty list. Favorite concatenates the favourites with the visible channels.
            switch (kind) {
               case Suggest:
                  loaded = app.events.ContinueWatchingStore.INSTANCE.getItems();
                  break;
               case All:
                  loaded = ChannelBrowser.collectVisibleChannels$default(browser, null, 1);
                  break;
               case Favorite:
                  loaded = kotlin.collections.CollectionsKt.plus(browser.getFavoriteItems(), browser.getVisibleChannels());
                  break;
               case RecentlyAdded: {
                  ArrayList list = new ArrayList<>();
                  list.addAll(browser.getRecentlyAdded(RecentFilter.INSTANCE));
                  loaded = list;
                  break;
               }
               default:
                  loaded = kotlin.collections.EmptyList.INSTANCE;
                  break;
            }
            // Loaded items point back at this item as their parent without being added to its
            // children, so going back from one lands here.
            for (Object loadedItem : loaded) {
               ((CatalogItem) loadedItem).parent = item;
            }
            if (fragment.hideSeen) {
               ((List) itemsRef.element).addAll(loaded);
            } else {
               List items = (List) itemsRef.element;
               ArrayList visible = new ArrayList<>();
               for (Object loadedItem : loaded) {
                  if (!ChannelRepository.browser.isExpanded((CatalogItem) loadedItem)) {
                     visible.add(loadedItem);
                  }
               }
               items.addAll(visible);
            }
         }
      }
      // The children step runs on every call. For a non-deferred kind with no children, it adds
      // nothing beyond the loaded items.
      if (fragment.hideSeen) {
         ((List) itemsRef.element).addAll(item.children);
      } else {
         List items = (List) itemsRef.element;
         ArrayList visible = new ArrayList<>();
         for (Object child : item.children) {
            if (!ChannelRepository.browser.isExpanded((CatalogItem) child)) {
               visible.add(child);
            }
         }
         items.addAll(visible);
      }
      // The dialog is cancelled before either runnable is posted, so it closes even when the list
      // is empty.
      progress.cancel();
      // The delay is -1, which is not above zero, so both branches post at once. The views are
      // passed only through WeakReference.
      if (!((Collection) itemsRef.element).isEmpty()) {
         BaseGridView listView = fragment.listView;
         long delay = Integer.valueOf(-1).longValue();
         WeakReference reference = new WeakReference<>(listView);
         CategoryListLoader showTask = new CategoryListLoader(null, reference, null, fragment, item, itemsRef, initial);
         if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(showTask);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(showTask, delay);
         }
      } else {
         TextView titleView = fragment.dirNameView;
         long delay = Integer.valueOf(-1).longValue();
         WeakReference reference = new WeakReference<>(titleView);
         EmptySearchNotifier emptyTask = new EmptySearchNotifier(null, reference, null, fragment);
         if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(emptyTask);
         } else {
            AppGlobals.mainHandler.getValue().postDelayed(emptyTask, delay);
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}
