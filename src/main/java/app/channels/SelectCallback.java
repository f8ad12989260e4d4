/*
 * Binds one category to a selection callback, so the action sheet can run it with no arguments and
 * the stored item is passed to the callback.
 */
package app.channels;

public final class SelectCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<CategoryItem, kotlin.Unit> callback;
    public final CategoryItem item;

    public SelectCallback(kotlin.jvm.functions.Function1<? super CategoryItem, kotlin.Unit> callback, CategoryItem item) {
        super(0);
        this.callback = (kotlin.jvm.functions.Function1<CategoryItem, kotlin.Unit>) callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // No null check is made here; CategoryHandler builds this only when onCatSelect is
        // non-null.
        this.callback.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
