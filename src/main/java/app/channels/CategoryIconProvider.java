/*
 * Lazy callback that picks a category's icon. An icon given to the Category wins; otherwise the
 * type ordinal is mapped to a material icon. The choice is made when the lazy value is first read,
 * not at construction.
 */
package app.channels;

import app.types.EnumValues;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

public final class CategoryIconProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Category category;

   @Override
   public Object invoke() {
      Category category = this.category;
      IconValue icon = category.icon;
      if(icon != null) {
         return icon;
      } else {
         int ordinal = EnumValues.ordinal(category.type);
         // Ordinals 22 to 24 give a star, 25 a play circle and 26 an archive icon; all other
         // ordinals fall through to the inner switch.
         switch(ordinal) {
         case 22:
         case 23:
         case 24:
            return IconValue.STAR;
         case 25:
            return IconValue.PLAY_CIRCLE;
         case 26:
            return IconValue.ARCHIVE;
         default:
            // Ordinals share icons in groups; for example 10 to 12 give OCTAGON. Ordinal 6 and any
            // unlisted ordinal give null, so readers of the lazy value get no icon for them.
            switch(ordinal) {
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
               return IconValue.MOVIE;
            case 10:
            case 11:
            case 12:
               return IconValue.OCTAGON;
            case 13:
            case 14:
            case 15:
               return IconValue.HEXAGON;
            case 16:
            case 17:
            case 18:
               return IconValue.RHOMBUS;
            case 19:
            case 20:
            case 21:
               return IconValue.ALL_INCLUSIVE;
            default:
               return null;
            }
         }
      }
   }

   public CategoryIconProvider(Category category) {
      super(0);
      this.category = category;
   }
}
