/*
 * Lets number keys type into the four-picker dialog: each digit key release shifts the shown
 * digits left and puts the new digit in the last picker. It then posts a task on the main handler
 * that calls collectValue. Keys other than digits are left unhandled.
 */
package app.player.menu;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.NumberPicker;

import app.common.AppGlobals;

public final class DigitKeyListener implements DialogInterface.OnKeyListener {
   public final NumberPicker[] pickers;
   public final DigitInputDialog dialog;

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      boolean handled;
      label95: {
         NumberPicker[] pickers = this.pickers;
         DigitInputDialog dialog = this.dialog;
         // Each press is handled once, when it is released. Key-down events return false.
         if (event.getAction() == KeyEvent.ACTION_UP) {
            boolean isDigit;
            // digit keys 0-9 of the main keyboard
            if (7 <= keyCode && keyCode < 17) {
               isDigit = true;
            } else {
               isDigit = false;
            }

            if (isDigit) {
               // shift the digits to the left and put the pressed one last
               for (int index = 0; index < 3; ++index) {
                  NumberPicker picker = pickers[index];
                  picker.setValue(pickers[index + 1].getValue());
               }

               // KeyEvent.KEYCODE_0 is 7, so keyCode - 7 gives the digit; e.g. pickers 1, 2, 3, 4
               // and key 5 become 2, 3, 4, 5.
               pickers[3].setValue(keyCode - 7);
               AppGlobals globals = AppGlobals.INSTANCE;
               // The delay is -1, so the task goes through handler.post and runs on the main
               // thread after this key event returns, when all four pickers already hold the new
               // values.
               long delay = Integer.valueOf(-1).longValue();
               DigitSubmitTaskA task = new DigitSubmitTaskA(null, null, null, dialog, pickers);
               Handler handler;
               if (delay <= 0L) {
                  handler = AppGlobals.mainHandler.getValue();
                  handler.post(task);
               } else {
                  handler = AppGlobals.mainHandler.getValue();
                  handler.postDelayed(task, delay);
               }
            } else {
               isDigit = false;
               // digit keys 0-9 of the numpad
               if (144 <= keyCode && keyCode < 154) {
                  isDigit = true;
               }

               if (!isDigit) {
                  // Returning false leaves every other key, such as navigation or back, to the
                  // dialog's default handling.
                  handled = false;
                  break label95;
               }

               for (int index = 0; index < 3; ++index) {
                  NumberPicker picker = pickers[index];
                  picker.setValue(pickers[index + 1].getValue());
               }

               // KeyEvent.KEYCODE_NUMPAD_0 is 144, so keyCode - 144 gives the digit.
               pickers[3].setValue(keyCode - 144);
               AppGlobals globals = AppGlobals.INSTANCE;
               long delay = Integer.valueOf(-1).longValue();
               DigitSubmitTaskB task = new DigitSubmitTaskB(null, null, null, dialog, pickers);
               Handler handler;
               if (delay <= 0L) {
                  handler = AppGlobals.mainHandler.getValue();
                  handler.post(task);
               } else {
                  handler = AppGlobals.mainHandler.getValue();
                  handler.postDelayed(task, delay);
               }
            }

            // Digit key releases are consumed whether or not the validator later accepts the
            // value.
            handled = true;
         } else {
            handled = false;
         }
      }

      return handled;
   }

   public DigitKeyListener(NumberPicker[] pickers, DigitInputDialog dialog) {
      this.pickers = pickers;
      this.dialog = dialog;
   }
}
