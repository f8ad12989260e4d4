package app.player;

import app.channels.CategoryItem;
import app.fn.Thunk;
import app.lambda.LambdaBase;
import app.lang.ValuePair;

/**
 * Each call builds a new pair of the captured item and a null second value.
 */
public final class CacheFactory extends LambdaBase implements Thunk {
    public final CategoryItem item;

    public CacheFactory(CategoryItem categoryItem) {
        super(0);
        this.item = categoryItem;
    }

    @Override
    public Object invoke() {
        CategoryItem item = this.item;
        return new ValuePair<>(item, null);
    }
}
