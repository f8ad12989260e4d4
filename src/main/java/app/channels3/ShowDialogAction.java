package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

/**
 * Deferred call that opens and starts the given category from the given activity.
 */
public final class ShowDialogAction extends ib.i_2 implements hb.a_2 {

    public final CategoryItem category;
    public final Activity activity;
    public final hb.a_2<xa.h_2> callback;

    public ShowDialogAction(CategoryItem category, Activity activity, hb.a_2<xa.h_2> callback) {
        super(0);
        this.category = category;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ChannelOpener.INSTANCE.openAndStart(this.category, this.activity, this.callback, null);
        return xa.h_2.a;
    }
}
