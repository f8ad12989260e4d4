package studio.daldefen.ottnavigator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar standing upright: the bottom is 0 and the top is max. Touch and the D-pad up/down
 * keys move it; each change the user makes is reported to the listener with fromUser true.
 */
public class VerticalSeekBar extends AppCompatSeekBar {
    public OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // the thumb is placed for the rotated size
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public final void userProgress(int progress) {
        setProgress(Math.max(0, Math.min(getMax(), progress)));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // fall through: the touch point sets the progress at once
            case MotionEvent.ACTION_MOVE:
                if (height > 0) {
                    float fromBottom = getHeight() - getPaddingBottom() - event.getY();
                    userProgress(Math.round(getMax() * fromBottom / height));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isEnabled() && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
            // one press moves a twentieth of the range, at least one step
            int step = Math.max(1, getMax() / 20);
            userProgress(getProgress() + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? step : -step));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
