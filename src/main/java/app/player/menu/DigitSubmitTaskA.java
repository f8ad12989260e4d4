/*
 * Runnable posted after a main-keyboard digit key; it submits the current picker values through
 * DigitInputDialog.collectValue.
 */
package app.player.menu;

import android.widget.NumberPicker;

import java.lang.ref.WeakReference;

import app.common.AppGlobals;

public final class DigitSubmitTaskA implements Runnable {
   public final DigitInputDialog dialog;
   public final NumberPicker[] pickers;

   @Override
   public final void run() {
      try {
         this.dialog.collectValue(this.pickers);
      } catch (Exception exception) {
         AppGlobals.INSTANCE.logError(exception, null);
      }

   }

   public DigitSubmitTaskA(WeakReference firstRef, WeakReference secondRef, WeakReference thirdRef, DigitInputDialog dialog, NumberPicker[] pickers) {
      this.dialog = dialog;
      this.pickers = pickers;
   }
}
