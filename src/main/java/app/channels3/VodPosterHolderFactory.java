/*
 * Holder factory that VodItemAdapter passes to BaseRowPresenter; it wraps each inflated grid card
 * view in a VodPosterViewHolder.
 */
package app.channels3;

import android.view.View;

public final class VodPosterHolderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final VodPosterHolderFactory INSTANCE = new VodPosterHolderFactory();

   public VodPosterHolderFactory() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      View view = (View) arg;
      return new EpgFragment.VodPosterViewHolder(view);
   }
}
