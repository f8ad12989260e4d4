package app.player.menu;

import android.view.MotionEvent;
import android.view.View;

public final class ClickOnUpListener implements View.OnTouchListener {
    public static final ClickOnUpListener INSTANCE = new ClickOnUpListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The click fires on release; all other actions are left unconsumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
            return true;
        }
        return false;
    }
}
