package display;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Watches the player window for the user: every key and touch counts as an interaction, so the
 * auto-stop countdown and its warnings start again.
 */
public final class IdleWatcher extends WindowCallbackWrapper {
    public final PlayerActivity activity;

    public IdleWatcher(PlayerActivity activity) {
        super(activity.getWindow().getCallback());
        this.activity = activity;
        Window window = activity.getWindow();
        window.setCallback(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        activity.resetHideTimers(false);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        activity.resetHideTimers(false);
        return super.dispatchTouchEvent(event);
    }
}
