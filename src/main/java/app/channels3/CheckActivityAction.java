package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

public final class CheckActivityAction extends ib.i_2 implements hb.a_2 {

    public final CategoryItem item;
    public final Activity activity;
    public final hb.a_2<xa.h_2> callback;

    public CheckActivityAction(CategoryItem item, Activity activity,
                               hb.a_2<xa.h_2> callback) {
        super(0);
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Calls open, not openAndStart, with null as the last argument, and the callback is passed
        // through unchanged.
        ChannelOpener.INSTANCE.open(this.item, this.activity, this.callback, null);
        return xa.h_2.a;
    }
}
