package overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

/**
 * Swipes over the video: up and down on the right half change the volume, on the left half the
 * brightness; a swipe over the whole height moves the bar over its whole range.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PlayerLayerOverlayView view;
    /** The part of a step left over from the last move, so slow swipes still add up. */
    public float carry;

    public GestureListener(PlayerLayerOverlayView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        carry = 0f;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
        if (first == null || Math.abs(distanceY) <= Math.abs(distanceX) || view.getHeight() == 0) {
            return false;
        }
        boolean volume = first.getX() > view.getWidth() / 2f;
        VerticalSeekBar bar = volume ? view.volumeBar : view.brightnessBar;
        if (volume) {
            view.setMode(PlayerLayerOverlayView.OverlayMode.Volume);
        } else {
            bar.setAlpha(1.0f);
            bar.setVisibility(View.VISIBLE);
            view.removeCallbacks(hideBrightness);
            view.postDelayed(hideBrightness, 3000L);
        }
        float steps = distanceY * bar.getMax() / view.getHeight() + carry;
        int whole = (int) steps;
        carry = steps - whole;
        if (whole != 0) {
            bar.userProgress(bar.getProgress() + whole);
        }
        return true;
    }

    public final Runnable hideBrightness = new Runnable() {
        @Override
        public void run() {
            if (!view.brightnessBar.hasFocus()) {
                view.brightnessBar.setVisibility(View.GONE);
            }
        }
    };
}
