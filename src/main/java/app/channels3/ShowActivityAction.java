package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

/**
 * Holds a category, an activity and a callback, and when invoked opens the category sheet from
 * ChannelOpener with them. currentCategory is simply the category given to the constructor.
 */
public final class ShowActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CategoryItem currentCategory;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ShowActivityAction(CategoryItem category, Activity activity, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        super(0);
        this.currentCategory = category;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Same call as in CheckActivityAction, passing the callback through.
        ChannelOpener.INSTANCE.show(this.currentCategory, this.activity, this.callback, null);
        return kotlin.Unit.INSTANCE;
    }
}
