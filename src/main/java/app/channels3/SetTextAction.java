/*
 * Receives a text, puts it into the detail fragment's plot view and then refreshes the fragment
 * through refresh$default with false and 1.
 */
package app.channels3;

import android.widget.TextView;

import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetTextAction extends Lambda implements Function1 {
   public final DetailFragment fragment;

   public SetTextAction(DetailFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object value) {
      // A non-String argument fails this cast before the view is touched.
      String text = (String) value;
      StringDecoder.decode(-3003249051989504316L);
      TextView plotView = this.fragment.plotView;
      if (plotView == null) {
         StringDecoder.decode(-3003249064874406204L);
         plotView = null;
      }

      plotView.setText(text);
      DetailFragment.refresh$default(this.fragment, false, 1);
      return Unit.INSTANCE;
   }
}
