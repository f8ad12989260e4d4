/*
 * Shows a dialog with four digit pickers and a title, and hands the four-digit string to a
 * validator; the dialog closes when the validator returns true. show2 wires each picker to a
 * PickerValueListener and the dialog to a DigitKeyListener, and both end in collectValue. The
 * title comes from the string, else from the resource id, else the title view is hidden.
 */
package app.player.menu;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

import app.player.ClickDispatcher;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function1;
import wl.ukrainske.tv.R;

public final class DigitInputDialog extends BaseDialog {
   public final String title;
   public final int titleRes;
   /**
    * Receives the joined digits and returns whether they are accepted; true dismisses the dialog.
    */
   public final Function1<String, Boolean> validator;

   public DigitInputDialog(String title, int titleRes, Function1 validator, int defaults) {
      super(4);
      // bits of defaults mark the arguments that take their default value
      String resolvedTitle = (defaults & 1) != 0 ? null : title;
      int resolvedTitleRes = (defaults & 2) != 0 ? 0 : titleRes;
      this.title = resolvedTitle;
      this.titleRes = resolvedTitleRes;
      this.validator = validator;
   }

   /**
    * Joins the picker values in array order with no separator, e.g. pickers 0, 4, 2, 7 give
    * "0427"; a limit of -1 means nothing is truncated. It runs on every change, so the validator
    * sees each intermediate value.
    */
   public final void collectValue(NumberPicker[] pickers) {
      int index = 0;
      Collection digits = new ArrayList<>(pickers.length);
      int count = pickers.length;

      while (index < count) {
         digits.add((short)pickers[index].getValue());
         ++index;
      }

      String value = kotlin.collections.CollectionsKt.joinToString(digits, "", "", "", -1, "...", null);
      if (this.validator.invoke(value).booleanValue()) {
         this.getDialog().dismiss();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.number_input4_widget;
   }

   @Override
   public void show2(Activity activity) {
      super.show2(activity);
      View catcher = this.getDialog().findViewById(R.id.click_catcher);
      if (catcher != null) {
         catcher.setOnClickListener(new ClickDispatcher(this, 4));
      }

      AppSettings settings = AppSettings.INSTANCE;
      // The covering layer is shown only when the setting is on.
      if (AppSettings.coveringLayer.get()) {
         View layer = this.getDialog().findViewById(R.id.covering_layer);
         if (layer != null) {
            layer.setVisibility(View.VISIBLE);
         }
      }

      TextView titleView = (TextView)this.getDialog().findViewById(R.id.title);
      String title = this.title;
      if (title == null) {
         int titleRes = this.titleRes;
         // A resource id of 0 means no title resource was given.
         if (titleRes != 0) {
            title = activity.getString(titleRes);
         } else {
            title = null;
         }
      }

      if (title == null) {
         // With no title the view takes no space.
         titleView.setVisibility(View.GONE);
      } else {
         titleView.setText(title);
      }

      NumberPicker[] pickers = new NumberPicker[]{(NumberPicker)this.getDialog().findViewById(R.id.digit1), (NumberPicker)this.getDialog().findViewById(R.id.digit2), (NumberPicker)this.getDialog().findViewById(R.id.digit3), (NumberPicker)this.getDialog().findViewById(R.id.digit4)};

      // Each picker holds one digit from 0 to 9 and wraps, so scrolling past 9 returns to 0; all
      // pickers share the same array, so any change reports all four digits.
      for (int index = 0; index < 4; ++index) {
         pickers[index].setMinValue(0);
         pickers[index].setMaxValue(9);
         pickers[index].setOnValueChangedListener(new PickerValueListener(this, pickers));
         pickers[index].setWrapSelectorWheel(true);
      }

      this.getDialog().setOnKeyListener(new DigitKeyListener(pickers, this));
      this.getDialog().show();
   }
}
