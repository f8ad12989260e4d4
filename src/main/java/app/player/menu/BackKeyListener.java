/*
 * Key listener for a dialog that first offers each key to the dialog's prefs. After that it
 * dismisses the dialog for a key that DetailsRouter maps to an action the dialog accepts.
 */
package app.player.menu;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.core.DetailsRouter;
import app.core.KeyCodes;
import app.settings.ChannelItem;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
   public final BaseDialog dialog;

   public BackKeyListener(BaseDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      if (this.dialog.prefs.handleKey(keyCode, event)) {
         return true;
      } else if (event.getAction() != 0) {
         return false;
      } else if (KeyCodes.backKeys.contains(keyCode)) {
         return false;
      } else if (KeyCodes.exitKeys.contains(keyCode)) {
         return false;
      } else if (!this.dialog.getDialog().isShowing()) {
         return false;
      } else {
         boolean handled;
         ChannelItem action = DetailsRouter.INSTANCE.findAction(keyCode, null);
         if (action != ChannelItem.NONE && this.dialog.acceptsType(action)) {
            // Dismissing and returning true consumes the key; a key with no accepted action is
            // passed on.
            this.dialog.getDialog().dismiss();
            handled = true;
         } else {
            handled = false;
         }

         return handled;
      }
   }
}
