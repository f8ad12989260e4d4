package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

public final class ShowAction extends ib.i_2 implements hb.a_2 {

    public final CategoryItem category;
    public final Activity activity;
    public final hb.a_2<xa.h_2> callback;

    public ShowAction(CategoryItem category, Activity activity,
                      hb.a_2<xa.h_2> callback) {
        super(0);
        this.category = category;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Calls openAll with INSTANCE passed explicitly, unlike the open and openAndStart calls in
        // the other actions.
        ChannelOpener.openAll(ChannelOpener.INSTANCE, this.category, this.activity, this.callback);
        return xa.h_2.a;
    }
}
