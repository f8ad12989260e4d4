package app.channels3;

import app.channels.CategoryItem;

/**
 * Turns a one-argument callback into a no-argument action by binding the given CategoryItem.
 */
public final class InvokeWithArgAction extends ib.i_2 implements hb.a_2 {

    public final hb.l_2<CategoryItem, xa.h_2> value;
    public final CategoryItem view;

    public InvokeWithArgAction(hb.l_2<? super CategoryItem, xa.h_2> value, CategoryItem view) {
        super(0);
        this.value = (hb.l_2<CategoryItem, xa.h_2>) value;
        this.view = view;
    }

    @Override
    public Object invoke() {
        this.value.invoke(this.view);
        return xa.h_2.a;
    }
}
