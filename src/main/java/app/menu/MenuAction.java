package app.menu;

import android.app.Activity;

/**
 * A menu entry's action for premium installs only: HudClickListener runs it when the install is
 * premium and otherwise shows the premium message on activity.
 */
public abstract class MenuAction {
    public final Activity activity;

    protected MenuAction(Activity activity) {
        this.activity = activity;
    }

    public abstract void execute();
}
