/*
 * Handles the keyboard action key of the text input dialog. Next and previous move focus to the
 * neighbouring view, and when no view takes focus the soft keyboard is hidden. Any other action
 * returns false, so the default handling runs.
 */
package app.player.menu;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final TextInputDialog owner;
   public final Activity activity;

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      TextInputDialog owner = this.owner;
      Activity activity = this.activity;
      boolean handled = true;
      EditText missingField = null;
      Integer direction;
      // "next" moves the focus forward, "previous" moves it backward
      if (actionId != 5) {
         if (actionId != 7) {
            direction = null;
         } else {
            direction = 1;
         }
      } else {
         direction = 2;
      }

      if (direction != null) {
         int focusDirection = direction;
         EditText inputField = owner.inputField;
         EditText searchField = inputField;
         if (inputField == null) {
            searchField = null;
         }

         View next = searchField.focusSearch(focusDirection);
         boolean moved;
         // Focus counts as moved only if a view is found and that view accepts the focus request.
         if (next != null && next.requestFocus(focusDirection)) {
            moved = true;
         } else {
            moved = false;
         }

         if (!moved) {
            InputMethodManager inputManager = activity.getSystemService(InputMethodManager.class);
            if (inputManager != null) {
               inputField = owner.inputField;
               EditText activeField = inputField;
               if (inputField == null) {
                  activeField = null;
               }

               // The keyboard is hidden only while the input method is serving the input field,
               // using that field's window token.
               if (inputManager.isActive(activeField)) {
                  inputField = owner.inputField;
                  EditText tokenField = inputField;
                  if (inputField == null) {
                     tokenField = missingField;
                  }

                  inputManager.hideSoftInputFromWindow(tokenField.getWindowToken(), 0);
               }
            }
         }
      } else {
         handled = false;
      }

      // Next and previous are consumed even when focus could not move.
      return handled;
   }

   public SearchEditorActionListener(TextInputDialog owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
   }
}
