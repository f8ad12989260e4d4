/*
 * Holder factory that VodDirAdapter passes to BaseRowPresenter; it wraps each inflated directory
 * card view in a VodDirViewHolder.
 */
package app.channels3;

import android.view.View;

public final class VodDirHolderFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final VodDirHolderFactory INSTANCE = new VodDirHolderFactory();

   public VodDirHolderFactory() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      View view = (View) arg;
      return new EpgFragment.VodDirViewHolder(view);
   }
}
