/*
 * Orders ItemMenu.MenuItem values in three tiers: first by the order field, ascending; then by the
 * number ItemMenu.configMap holds for each code, higher first, with a missing code counting as 0;
 * and last by enum ordinal, ascending.
 */
package app.player.menu;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.Map;
import kotlin.Lazy;

public final class MenuItemComparator extends Lambda implements Function2
{
    public static final MenuItemComparator INSTANCE = new MenuItemComparator();

    public MenuItemComparator()
    {
        super(2);
    }

    public final Object invoke(Object obj, Object obj2)
    {
        ItemMenu.MenuItem menuItem1 = (ItemMenu.MenuItem) obj;
        ItemMenu.MenuItem menuItem2 = (ItemMenu.MenuItem) obj2;
        if (menuItem1.order != menuItem2.order)
        {
            return kotlin.jvm.internal.Intrinsics.compare(menuItem1.order, menuItem2.order);
        }
        // The lazy config map is resolved only when the two order fields tie.
        Map map = (Map) ((Lazy) ItemMenu.configMap).getValue();
        Integer num1 = (Integer) map.get(menuItem1.code);
        int iIntValue = num1 != null ? num1.intValue() : 0;
        Integer num2 = (Integer) map.get(menuItem2.code);
        int iIntValue2 = num2 != null ? num2.intValue() : 0;
        // Example: with equal order and config values 5 and 2, the else branch gives -1, so the
        // first item sorts earlier. With equal config values the ordinals decide, e.g. 3 against 1
        // leaves 1.
        int i = 1;
        if (iIntValue <= iIntValue2) {
            if (iIntValue2 <= iIntValue) {
                if (menuItem1.ordinal() < menuItem2.ordinal()) {
                    i = -1;
                } else if (menuItem1.ordinal() == menuItem2.ordinal()) {
                    i = 0;
                }
            }
        } else {
            i = -1;
        }
        return i;
    }
}
