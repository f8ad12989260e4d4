/*
 * Resubmits the digits of all pickers in the shared array whenever one picker changes, so the
 * validator runs, and may close the dialog, on each change.
 */
package app.player.menu;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
   public final DigitInputDialog dialog;
   public final NumberPicker[] pickers;

   @Override
   public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
      this.dialog.collectValue(this.pickers);
   }

   public PickerValueListener(DigitInputDialog dialog, NumberPicker[] pickers) {
      this.dialog = dialog;
      this.pickers = pickers;
   }
}
