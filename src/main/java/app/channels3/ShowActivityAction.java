package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

public final class ShowActivityAction extends ib.i_2 implements hb.a_2 {

    public final CategoryItem currentCategory;
    public final Activity activity;
    public final hb.a_2<xa.h_2> callback;

    public ShowActivityAction(CategoryItem category, Activity activity, hb.a_2<xa.h_2> callback) {
        super(0);
        this.currentCategory = category;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Same call as in CheckActivityAction: open with null as the last argument, passing the
        // callback through.
        ChannelOpener.INSTANCE.open(this.currentCategory, this.activity, this.callback, null);
        return xa.h_2.a;
    }
}
