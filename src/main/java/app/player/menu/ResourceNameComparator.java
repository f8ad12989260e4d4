/*
 * Orders menu items by the text of their title string resources, which are read through the app
 * instance. A title resource of 0 counts as the empty string, so such items sort before any item
 * with a non-empty title.
 */
package app.player.menu;

import java.util.Comparator;

import app.player.AppBase;

public final class ResourceNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        int i = ((ItemMenu.MenuItem) t).titleRes;
        String str = "";
        String string;
        if (i == 0) {
            string = "";
        } else {
            AppBase companion = AppBase.EMPTY;
            string = AppBase.getInstance().getString(i);
        }
        int i2 = ((ItemMenu.MenuItem) t2).titleRes;
        if (i2 != 0) {
            AppBase companion = AppBase.EMPTY;
            str = AppBase.getInstance().getString(i2);
        }
        // compareValues with two non-null strings uses String.compareTo, so the order is by
        // character code and case-sensitive.
        return kotlin.comparisons.ComparisonsKt.compareValues(string, str);
    }
}
