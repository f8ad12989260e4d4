/*
 * Puts the given text into the dialog's input field and then moves focus to its apply button,
 * replacing whatever the field held.
 */
package app.player.menu;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextFocusAction extends Lambda implements Function0 {
   public final TextInputDialog dialog;
   public final String text;

   @Override
   public Object invoke() {
      EditText inputField = this.dialog.inputField;
      EditText field = inputField;
      if (inputField == null) {
         field = null;
      }

      field.setText(this.text);
      View applyButton = this.dialog.applyButton;
      View button = applyButton;
      if (applyButton == null) {
         button = null;
      }

      // Focus moves only after setText, so the apply button is focused with the new text already
      // in the field.
      button.requestFocus();
      return Unit.INSTANCE;
   }

   public TextFocusAction(TextInputDialog dialog, String text) {
      super(0);
      this.dialog = dialog;
      this.text = text;
   }
}
