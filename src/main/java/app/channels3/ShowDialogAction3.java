/*
 * Deferred call that, when invoked, asks the given CategoryManager to show itself on the given
 * activity; both are fixed at construction.
 */
package app.channels3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction3 extends Lambda implements Function0 {
   public final Activity activity;
   public final CategoryManager navigator;

   public ShowDialogAction3(CategoryManager navigator, Activity activity) {
      super(0);
      this.navigator = navigator;
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.navigator.show(this.activity);
      return Unit.INSTANCE;
   }
}
