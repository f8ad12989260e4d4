/*
 * Builds (title, item) pairs for the children of the fragment's current item, for use as a
 * selection list. It uses the same filter as ItemsLoadTask: with hideSeen off, children the
 * browser reports as expanded are dropped, and with it on, all are kept. currentItem must be set
 * before this runs.
 */
package app.channels3;

import java.util.ArrayList;

import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;

public final class VisibleItemsLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final EpgFragment fragmentL;

   public VisibleItemsLoader(EpgFragment fragment) {
      super(0);
      this.fragmentL = fragment;
   }

   @Override
   public Object invoke() {
      EpgFragment fragment = fragmentL;
      CatalogItem current = fragment.currentItem;
      Iterable children = current.children;
      ArrayList visible = new ArrayList<>();
      for (Object child : children) {
         CatalogItem item = (CatalogItem) child;
         boolean keep;
         if (!fragment.hideSeen) {
            keep = !ChannelRepository.browser.isExpanded(item);
         } else {
            keep = true;
         }
         if (keep) {
            visible.add(child);
         }
      }
      // The list is presized to the filtered count; collectionSizeOrDefault falls back to 10 only
      // for iterables of unknown size.
      ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visible, 10));
      for (CatalogItem item : (ArrayList<CatalogItem>) visible) {
         String title = item.record.title;
         pairs.add(new kotlin.Pair(title, item));
      }
      return pairs;
   }
}
