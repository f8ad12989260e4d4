/*
 * Sets the checked state of the menu item it receives: checked exactly when the playlist's id is
 * in the shared selected set.
 */
package app.player.menu;

import java.util.HashSet;

import app.launch.PlaylistRepository;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContainsSelectionCallback extends Lambda implements Function1 {
   public final PlaylistRepository.Playlist item;
   public final HashSet<Integer> selected;

   /**
    * The argument must be an ActionSheet.MenuItem or the cast throws; the set is read at call
    * time, so later changes to it show.
    */
   @Override
   public Object invoke(Object value) {
      ((ActionSheet.MenuItem)value).setChecked(this.selected.contains(this.item.id));
      return Unit.INSTANCE;
   }

   public ContainsSelectionCallback(HashSet<Integer> selected, PlaylistRepository.Playlist item) {
      super(1);
      this.selected = selected;
      this.item = item;
   }
}
