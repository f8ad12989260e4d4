/*
 * Moves selection and focus to an item in the fragment's lists. When the directory column exists
 * (posters enabled) and the item is a Group, DeferredGroup or SymlinkGroup, the item is selected
 * in the directory column and that column takes focus. Every other case, including any kind when
 * posters are off, selects the item in the main grid and focuses it.
 */
package app.channels3;

import android.view.ViewGroup;

import app.channels.GroupKind;
import app.vod.parse.CatalogItem;
import app.widget.MenuPanel;

public final class SelectionFocusHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final EpgFragment fragment;

   public SelectionFocusHandler(EpgFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object arg) {
      CatalogItem item = (CatalogItem) arg;
      boolean dirListShown = fragment.posterEnabledLazy.getValue().booleanValue();
      if (dirListShown) {
         GroupKind kind = item.kind;
         if (kind == GroupKind.Group || kind == GroupKind.DeferredGroup || kind == GroupKind.SymlinkGroup) {
            MenuPanel<CatalogItem> dirController = fragment.dirController;
            if (dirController != null) {
               dirController.selectItem(item, null);
            }
            ((ViewGroup) fragment.dirListView).requestFocus();
            return kotlin.Unit.INSTANCE;
         }
      }
      MenuPanel.selectItem(fragment.listController, item, null, 2);
      ((ViewGroup) fragment.listView).requestFocus();
      return kotlin.Unit.INSTANCE;
   }
}
