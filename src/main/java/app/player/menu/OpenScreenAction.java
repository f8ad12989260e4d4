/*
 * Function1 that takes a Programme and opens its sheet through a TreeNode bound to the stored
 * activity. An argument that is not a Programme fails the cast.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.Programme;

public final class OpenScreenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Activity activity;

    public OpenScreenAction(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        new TreeNode((Programme) obj, this.activity, null, 4).showSheet();
        return kotlin.Unit.INSTANCE;
    }
}
