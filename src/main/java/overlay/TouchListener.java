package overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands the touches of the player's touch area to its gesture detector; clicks still go through. */
public final class TouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public TouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
