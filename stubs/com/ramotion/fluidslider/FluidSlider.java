package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for FluidSlider of the fluid-slider library (com.ramotion.fluidslider), which Maven
 * Central does not serve. A plain slider with only the members the app calls: a 0..1 position, a
 * text bubble over the thumb, an end label, and listeners for position changes and for the start
 * and end of a drag. It draws a flat bar and a round thumb instead of the library's fluid shape.
 */
public class FluidSlider extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float position = 0.5f;
    private String bubbleText;
    private String endText;
    private Function1<? super Float, Unit> positionListener;
    private Function0<Unit> beginTrackingListener;
    private Function0<Unit> endTrackingListener;

    public FluidSlider(Context context) {
        this(context, null, 0);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barPaint.setColor(0xff6168e7);
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getPosition() {
        return position;
    }

    /** Moves the thumb; the value is kept within 0..1 and the position listener is told. */
    public void setPosition(float value) {
        position = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }

    public void setBubbleText(String text) {
        bubbleText = text;
        invalidate();
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        positionListener = listener;
    }

    public void setBeginTrackingListener(Function0<Unit> listener) {
        beginTrackingListener = listener;
    }

    public void setEndTrackingListener(Function0<Unit> listener) {
        endTrackingListener = listener;
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = thumbRadius();
        bar.set(0, getHeight() * 0.25f, getWidth(), getHeight() * 0.75f);
        canvas.drawRoundRect(bar, r / 2, r / 2, barPaint);
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        if (endText != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(endText, getWidth() - r / 2, baseline, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        float cx = r + position * (getWidth() - 2 * r);
        canvas.drawCircle(cx, getHeight() / 2f, r, thumbPaint);
        if (bubbleText != null) {
            int color = textPaint.getColor();
            textPaint.setColor(barPaint.getColor());
            canvas.drawText(bubbleText, cx, baseline, textPaint);
            textPaint.setColor(color);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = thumbRadius();
        float span = Math.max(1f, getWidth() - 2 * r);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (beginTrackingListener != null) {
                    beginTrackingListener.invoke();
                }
                setPosition((event.getX() - r) / span);
                return true;
            case MotionEvent.ACTION_MOVE:
                setPosition((event.getX() - r) / span);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (endTrackingListener != null) {
                    endTrackingListener.invoke();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
