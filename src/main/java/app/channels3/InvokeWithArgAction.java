/*
 * Binds a category item to a one-argument callback so the pair can later run as a no-argument
 * action. The field named value holds the callback, and the field named view holds the item.
 */
package app.channels3;

import app.channels.CategoryItem;

public final class InvokeWithArgAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1<CategoryItem, kotlin.Unit> value;
    public final CategoryItem view;

    public InvokeWithArgAction(kotlin.jvm.functions.Function1<? super CategoryItem, kotlin.Unit> value, CategoryItem view) {
        super(0);
        this.value = (kotlin.jvm.functions.Function1<CategoryItem, kotlin.Unit>) value;
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.value.invoke(this.view);
        return kotlin.Unit.INSTANCE;
    }
}
