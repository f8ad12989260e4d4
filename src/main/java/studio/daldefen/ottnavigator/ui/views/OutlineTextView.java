package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn twice: first as a dark outline, then filled in its own colour, so it stays readable
 * over any picture (the voice-search overlay shows recognised words on top of the screen).
 */
public class OutlineTextView extends AppCompatTextView {
    public int outlineColor = Color.BLACK;
    public float outlineWidth;
    public boolean drawing;

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Bits of mask mark the arguments left at their defaults: 2 for attrs (null), 4 for
     * defStyleAttr (0).
     */
    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.outlineWidth = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void invalidate() {
        // Colour swaps inside onDraw would otherwise schedule another draw each frame.
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        ColorStateList textColors = getTextColors();
        Paint paint = getPaint();
        drawing = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(outlineWidth);
        setTextColor(outlineColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(textColors);
        super.onDraw(canvas);
        drawing = false;
    }
}
