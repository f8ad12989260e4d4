package app.player.menu;

import android.view.MotionEvent;
import android.view.View;

public final class ClickOnUpListener implements View.OnTouchListener {
    public static final ClickOnUpListener INSTANCE = new ClickOnUpListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so the click fires on release; all other actions are left
        // unconsumed.
        if (motionEvent.getAction() == 1) {
            view.performClick();
            return true;
        }
        return false;
    }
}
