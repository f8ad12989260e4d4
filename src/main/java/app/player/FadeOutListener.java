/*
 * Ends a one-second fade of a vertical seek bar by pinning its alpha at zero, but only while the
 * shared counter still holds the token taken when this fade began.
 */
package app.player;

import android.view.animation.Animation;

import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

public final class FadeOutListener implements Animation.AnimationListener {

    public final AtomicInteger counter;
    public final int token;
    public final VerticalSeekBar bar;

    public FadeOutListener(final AtomicInteger counter, final int token, final VerticalSeekBar bar) {
        this.counter = counter;
        this.token = token;
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hide only if no newer fade has been started since
        if (counter.get() == token) {
            // A view animation does not change the view's alpha property, so without this the bar
            // would return to full opacity when the fade ends.
            bar.setAlpha(0.0F);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
