package app.channels;

public final class SelectCallback extends ib.i_2 implements hb.a_2 {
    public final hb.l_2<CategoryItem, xa.h_2> callback;
    public final CategoryItem item;

    public SelectCallback(hb.l_2<? super CategoryItem, xa.h_2> callback, CategoryItem item) {
        super(0);
        // Unchecked narrowing of the wildcard. invoke only ever passes the stored CategoryItem.
        this.callback = (hb.l_2<CategoryItem, xa.h_2>) callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // A null callback throws here. CategoryHandler creates this only when onCatSelect is
        // non-null.
        this.callback.invoke(this.item);
        return xa.h_2.a;
    }
}
