/*
 * Click listener whose behaviour is chosen by clickType, with target holding the object that case
 * works on. Case 0 forwards the clicked view to a callback, case 1 opens a search over an
 * EpgFragment, and cases 2 to 4 dismiss a dialog, advance a RepositionDialog or show the archive
 * category of a SearchDialog. The target's type must match the case, since each branch casts it.
 */
package app.channels3;

import android.app.Dialog;
import android.view.View;

import app.vod.parse.CatalogItem;
import app.player.menu.LetterSearchDialog;
import app.player.menu.RepositionDialog;
import app.player.menu.SearchDialog;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.settings.AppSettings2;
import strings.StringDecoder;
import kotlin.LazyKt;

public final class DialogClickHandler implements View.OnClickListener {
   public final int clickType;
   public final Object target;

   /**
    * No type check is done here; a target that does not match clickType fails with a
    * ClassCastException only when clicked.
    */
   public DialogClickHandler(Object target, int clickType) {
      this.clickType = clickType;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Any clickType outside 0 to 4 takes the default branch, which closes a dialog target.
      switch (this.clickType) {
         case 0: {
            Function1 callback = (Function1) this.target;
            int screenId = DetailFragment.SCREEN_ID;
            StringDecoder.decode(-3003263689238049084L);
            callback.invoke(view);
            return;
         }
         case 1: {
            EpgFragment fragment = (EpgFragment) this.target;
            int screenId = EpgFragment.SCREEN_ID;
            // The visible items are wrapped in a lazy value, so VisibleItemsLoader runs only when
            // letter search is on, and getValue computes the list once and reuses it.
            kotlin.Lazy letters = LazyKt.lazy(new VisibleItemsLoader(fragment));
            AppSettings2 letterSearch = AppSettings2.LETTER_SEARCH;
            CatalogItem none = null;
            // With LETTER_SEARCH off, the plain SearchDialog is built and the letters are never
            // loaded.
            if (!letterSearch.getBoolean(false)) {
               new SearchDialog(fragment.requireActivity(), null, false, false, false, null, null, 126);
            } else {
               kotlin.Lazy loadedLetters = (kotlin.Lazy) letters;
               // Fewer than five visible items fall back to the plain search dialog; e.g. 4 items
               // gives SearchDialog, while 5 gives LetterSearchDialog.
               if (((List) loadedLetters.getValue()).size() < 5) {
                  new SearchDialog(fragment.requireActivity(), null, false, false, false, null, null, 126);
               } else {
                  List value = (List) loadedLetters.getValue();
                  StringBuilder builder = new StringBuilder();
                  CatalogItem current = fragment.currentItem;
                  // The title is the path segments named by TitleSelector, joined with "/",
                  // then "/" and the record id. Segments A and B with id 7 give "A/B/7".
                  StringBuilder path = builder.append(kotlin.collections.CollectionsKt.joinToString((current == null ? null : current).getAncestors(), "/", "",
                        "", -1, "...", TitleSelector.INSTANCE)).append('/');
                  CatalogItem currentItem = fragment.currentItem;
                  String title = path.append((currentItem != null ? currentItem : none).record.id).toString();
                  // The letter dialog receives the loaded list, a SelectionFocusHandler bound to
                  // the fragment and the title built above, and is shown over the fragment's
                  // activity.
                  new LetterSearchDialog(value, new SelectionFocusHandler(fragment), title, false, 0, 24).show(fragment.requireActivity());
               }
            }
            return;
         }
         case 2:
            ((Dialog) this.target).dismiss();
            return;
         case 3:
            ((RepositionDialog) this.target).moveNext();
            return;
         // The archive category is shown with false as the second argument.
         case 4:
            ((SearchDialog) this.target).showCategory("archive", false);
            return;
         default:
            ((app.player.menu.BaseDialog) this.target).dismissDialog();
            return;
      }
   }
}
