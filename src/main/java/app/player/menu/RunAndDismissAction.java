/*
 * Function0 that opens the main menu through MainMenuBuilder for the stored activity and passes
 * along the stored callback. The remaining arguments are given as null and false through the
 * builder's $default helper.
 */
package app.player.menu;

import android.app.Activity;

public final class RunAndDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final kotlin.jvm.functions.Function0 callback;

    public RunAndDismissAction(Activity activity2, kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.activity = activity2;
        this.callback = function0;
    }

    @Override
    public Object invoke() {
        MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, this.callback, null, false, 12);
        return kotlin.Unit.INSTANCE;
    }
}
