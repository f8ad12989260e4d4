/*
 * Draws a span of text on a rounded background, with the span's width set to the text width plus
 * padding on both sides.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;


import kotlin.math.MathKt;

public final class RoundedBackgroundSpan extends ReplacementSpan {
  public final int horizontalPadding;
  public final int backgroundColor;
  public final int textColor;

  public RoundedBackgroundSpan(
          int backgroundColor,
          int textColor,
          int horizontalPadding,
          double backgroundAlpha,
          double textAlpha,
          int defaults
  ) {
    // Each bit of defaults swaps in a default: 1 gives a background of 0, 2 a text color of 0, 4
    // padding of 4, 8 a background alpha of 1.0 and 16 a text alpha of 1.0.
    backgroundColor = (defaults & 1) != 0 ? 0 : backgroundColor;
    textColor = (defaults & 2) != 0 ? 0 : textColor;
    horizontalPadding = (defaults & 4) != 0 ? 4 : horizontalPadding;
    backgroundAlpha = (defaults & 8) != 0 ? 1.0 : backgroundAlpha;
    textAlpha = (defaults & 16) != 0 ? 1.0 : textAlpha;

    this.horizontalPadding = horizontalPadding;
    // The low 24 RGB bits are kept and the alpha byte is replaced: an alpha of 0.5 gives
    // roundToInt(127.5) = 128, so the top byte is 0x80.
    this.backgroundColor = backgroundColor & 16777215 | (MathKt.roundToInt(255.0 * backgroundAlpha) << 24);
    this.textColor = (textColor & 16777215) | (MathKt.roundToInt(255.0 * textAlpha) << 24);

  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    float width = paint.measureText(text, start, end);

    // The rectangle spans the full line height from top to bottom and is as wide as getSize
    // reports, so the background fills exactly the space layout reserved.
    RectF rectF = new RectF(x, top, width + horizontalPadding * 2 + x, bottom);

    paint.setColor(this.backgroundColor);
    canvas.drawRoundRect(rectF, 2F, 2F, paint);

    paint.setColor(this.textColor);
    // Text starts one padding to the right of x, centering it inside the rectangle.
    canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
    float width = paint.measureText(text, start, end);

    return MathKt.roundToInt(width + horizontalPadding * 2);
  }
}
