/*
 * Defers opening the category sheet from ChannelOpener until invoked, holding the category item,
 * activity and callback that call needs; ShowAction, ShowActivityAction and ShowDialogAction make
 * the same call.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;

public final class CheckActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final CategoryItem item;
    public final Activity activity;
    /**
     * Held only to be handed on to ChannelOpener; this class never calls it.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public CheckActivityAction(CategoryItem item, Activity activity,
                               kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        super(0);
        this.item = item;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Opens the category sheet with no open action; the callback is passed through unchanged.
        ChannelOpener.INSTANCE.show(this.item, this.activity, this.callback, null);
        return kotlin.Unit.INSTANCE;
    }
}
