package app.launcher;

import app.channels.CategoryItem;

public final class CrumbStateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CategoryItem crumb;

    public CrumbStateLambda(CategoryItem categoryItem) {
        super(0);
        this.crumb = categoryItem;
    }

    @Override
    public Object invoke() {
        // Builds a new Pair of the category and null on every call.
        CategoryItem crumb = this.crumb;
        return new kotlin.Pair<>(crumb, null);
    }
}
