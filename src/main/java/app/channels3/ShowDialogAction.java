package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

/**
 * When invoked, opens the category sheet from ChannelOpener with the stored category, activity and
 * callback, passing null as the fourth argument, and returns Unit.
 */
public final class ShowDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CategoryItem category;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ShowDialogAction(CategoryItem category, Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        super(0);
        this.category = category;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        ChannelOpener.INSTANCE.show(this.category, this.activity, this.callback, null);
        return kotlin.Unit.INSTANCE;
    }
}
