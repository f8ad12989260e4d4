/*
 * Function that returns the title of a CatalogItem's record.
 */
package app.channels3;

import app.vod.parse.CatalogItem;

public final class TitleSelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final TitleSelector INSTANCE = new TitleSelector();

   public TitleSelector() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      return ((CatalogItem) arg).record.title;
   }
}
