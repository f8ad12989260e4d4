/*
 * Click handler for one row of an action sheet. It first lets ActionSheet.handleClick process the
 * selection, then runs the row item's action and reports the click to the listener.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;

import app.common.AppGlobals;
import kotlin.jvm.functions.Function0;

public final class ItemClickListener implements View.OnClickListener {
   public final ActionSheet owner;
   public final ActionSheet.MenuItem selection;
   public final Object item;
   public final ActionSheet.Listener handler;
   public final androidx.leanback.widget.Presenter.ViewHolder holder;

   @Override
   public final void onClick(View view) {
      ActionSheet sheet = this.owner;
      ActionSheet.MenuItem selection = this.selection;
      Object item = this.item;
      ActionSheet.Listener handler = this.handler;
      androidx.leanback.widget.Presenter.ViewHolder holder = this.holder;
      Activity activity = sheet.activity;
      ActionSheet.handleClick(sheet, activity == null ? null : activity, selection);
      // The item must be an ActionSheet.MenuItem or the cast throws; with no action, only
      // handleClick runs and the listener is not called.
      Function0 action = ((ActionSheet.MenuItem)item).action;
      if (action != null) {
         // onItemClick follows the action inside the try, so if the action throws, the listener is
         // skipped and the exception is logged.
         try {
            action.invoke();
            handler.onItemClick(holder, item);
         } catch (Exception exception) {
            AppGlobals.INSTANCE.logError(exception, null);
         }
      }

   }

   public ItemClickListener(ActionSheet owner, ActionSheet.MenuItem selection, Object item, ActionSheet.Listener handler, androidx.leanback.widget.Presenter.ViewHolder holder) {
      this.owner = owner;
      this.selection = selection;
      this.item = item;
      this.handler = handler;
      this.holder = holder;
   }
}
