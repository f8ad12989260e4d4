/*
 * Holds a category item, an activity and two callbacks, and forwards them in one call only when
 * invoked, returning Unit afterwards.
 */
package app.channels3;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.channels.CategoryItem;

/**
 * Deferred call handing one category item and its callbacks to ChannelOpener.show. onDone and
 * onSelected pass through unchanged.
 */
public final class OpenEpgEditorAction extends Lambda implements Function0 {
   public final CategoryItem channel;
   public final Activity activity;
   public final Function0<Unit> onDone;
   public final Function1<CategoryItem, Unit> onSelected;

   public OpenEpgEditorAction(CategoryItem channel, Activity activity, Function0<Unit> onDone,
         Function1<? super CategoryItem, Unit> onSelected) {
      super(0);
      this.channel = channel;
      this.activity = activity;
      this.onDone = onDone;
      // The cast narrows the accepted callback type to the field's exact type; it is unchecked, so
      // nothing is verified at run time.
      this.onSelected = (Function1<CategoryItem, Unit>) onSelected;
   }

   @Override
   public Object invoke() {
      ChannelOpener.INSTANCE.show(this.channel, this.activity, this.onDone, this.onSelected);
      return Unit.INSTANCE;
   }
}
