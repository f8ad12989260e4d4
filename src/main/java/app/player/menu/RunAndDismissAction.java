package app.player.menu;

import android.app.Activity;

public final class RunAndDismissAction extends ib.i_2 implements hb.a_2 {
    public final Activity activity;
    public final hb.a_2 callback;

    public RunAndDismissAction(Activity activity2, hb.a_2 function0) {
        super(0);
        this.activity = activity2;
        this.callback = function0;
    }

    /**
     * Opens the main menu for the held activity and passes on the held callback.
     */
    @Override
    public Object invoke() {
        MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.activity, this.callback, null, false, 12);
        return xa.h_2.a;
    }
}
