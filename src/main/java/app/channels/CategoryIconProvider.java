package app.channels;

import app.types.EnumValues;

import net.steamcrafted.materialiconlib.a_2.b_2;

public final class CategoryIconProvider extends ib.i_2 implements hb.a_2 {
   public final Category category;

   /**
    * An explicit icon on the category always wins. Otherwise one is chosen by type ordinal: the
    * outer switch handles 22–26 and the inner switch the grouped ranges. Any type outside these
    * cases yields null.
    */
   @Override
   public Object invoke() {
      Category category = this.category;
      b_2 icon = category.icon;
      if(icon != null) {
         return icon;
      } else {
         int ordinal = EnumValues.ordinal(category.type);
         switch(ordinal) {
         case 22:
         case 23:
         case 24:
            return b_2.J1;
         case 25:
            return b_2.P;
         case 26:
            return b_2.u0;
         default:
            switch(ordinal) {
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 9:
               return b_2.g0;
            case 10:
            case 11:
            case 12:
               return b_2.S1;
            case 13:
            case 14:
            case 15:
               return b_2.v0;
            case 16:
            case 17:
            case 18:
               return b_2.D0;
            case 19:
            case 20:
            case 21:
               return b_2.x2;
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
