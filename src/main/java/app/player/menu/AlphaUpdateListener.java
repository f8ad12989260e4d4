/*
 * Copies each value the ValueAnimator produces into the captured view's alpha, so the animator
 * must produce Float values or the cast fails.
 */
package app.player.menu;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final View view;

    public AlphaUpdateListener(View view)
    {
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        this.view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
