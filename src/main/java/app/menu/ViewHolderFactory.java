package app.menu;

import android.view.View;

import hb.Function1;
import ib.Lambda;

public final class ViewHolderFactory extends Lambda implements Function1 {
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    public ViewHolderFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        return new BrowseCategory.ProgramViewHolder(view);
    }
}
