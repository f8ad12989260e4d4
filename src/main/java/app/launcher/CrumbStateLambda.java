package app.launcher;

import app.channels.CategoryItem;

public final class CrumbStateLambda extends ib.i_2 implements hb.a_2 {
    public final CategoryItem crumb;

    public CrumbStateLambda(CategoryItem categoryItem) {
        super(0);
        this.crumb = categoryItem;
    }

    @Override
    public Object invoke() {
        // Builds a new xa.c_2 of the category and null on every call.
        CategoryItem crumb = this.crumb;
        return new xa.c_2<>(crumb, null);
    }
}
