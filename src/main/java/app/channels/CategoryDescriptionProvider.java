/*
 * Lazy callback that produces a category's description from its type ordinal, reading the category
 * it was built with only when invoked. Ordinals 3 to 5 and 22 to 26 get a localized string; every
 * other ordinal gets null.
 */
package app.channels;

import app.player.AppBase;
import app.types.EnumValues;

import wl.ukrainske.tv.R;

public final class CategoryDescriptionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Category category;

   @Override
   public Object invoke() {
      switch(EnumValues.ordinal(this.category.type)) {
      case 3:
         return AppBase.getInstance().getString(R.string.category_desc_movies);
      case 4:
         return AppBase.getInstance().getString(R.string.category_desc_tv_series);
      case 5:
         return AppBase.getInstance().getString(R.string.category_desc_tv_shows);
      case 22:
      case 23:
      case 24:
         return AppBase.getInstance().getString(R.string.category_desc_from_fav);
      case 25:
      case 26:
         return AppBase.getInstance().getString(R.string.cat_vr_continue_prem);
      default:
         return null;
      }
   }

   public CategoryDescriptionProvider(Category category) {
      // The 0 passed up is the callback's argument count.
      super(0);
      this.category = category;
   }
}
