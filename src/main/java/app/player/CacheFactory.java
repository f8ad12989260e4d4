/*
 * Wraps one CategoryItem into a Pair with a null second element each time it is invoked, holding
 * the item until then.
 */
package app.player;

import app.channels.CategoryItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class CacheFactory extends Lambda implements Function0 {
    public final CategoryItem item;

    public CacheFactory(CategoryItem categoryItem) {
        super(0);
        this.item = categoryItem;
    }

    @Override
    public Object invoke() {
        CategoryItem item = this.item;
        return new Pair<>(item, null);
    }
}
