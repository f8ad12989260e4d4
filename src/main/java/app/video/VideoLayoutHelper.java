package app.video;

import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

/**
 * Sizes a player's surface inside its holder for the chosen scale mode, centred, so the parts
 * that do not fit are cropped by the holder.
 */
public final class VideoLayoutHelper {
    public static final VideoLayoutHelper INSTANCE = new VideoLayoutHelper();

    private VideoLayoutHelper() {
    }

    /** Shows the clock over the video with the given visibility; the player's ticker keeps its time. */
    public final void bindClock(android.widget.TextView view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * videoWidth x videoHeight: the video in pixels; aspect: its display aspect ratio (used when
     * finite and positive, else the pixel size's); boxWidth x boxHeight: the screen. Modes: 1 fit,
     * 2 fill (stretched), 3 zoom (fills, cropped), 4 zoom in (a third past zoom), 5, 6, 7 fit at
     * 16:9, 21:9, 18:9, 8 shrink (three quarters of fit); any other value fits. scale, when
     * given, turns the size into the final one (the per-channel percentages).
     */
    public final void applyLayout(int videoWidth, int videoHeight, int pixelWidth, int pixelHeight, double aspect,
            double boxWidth, double boxHeight, int mode, Function2 scale, SurfaceView surface, FrameLayout container) {
        if (surface == null || boxWidth <= 0 || boxHeight <= 0) {
            return;
        }
        double ratio = aspect;
        if (Double.isNaN(ratio) || Double.isInfinite(ratio) || ratio <= 0) {
            ratio = videoWidth > 0 && videoHeight > 0 ? (double) videoWidth / videoHeight
                    : pixelWidth > 0 && pixelHeight > 0 ? (double) pixelWidth / pixelHeight : boxWidth / boxHeight;
        }
        if (mode == 5) {
            ratio = 16.0 / 9;
        } else if (mode == 6) {
            ratio = 21.0 / 9;
        } else if (mode == 7) {
            ratio = 18.0 / 9;
        }
        double fitWidth = Math.min(boxWidth, boxHeight * ratio);
        double fitHeight = fitWidth / ratio;
        double coverWidth = Math.max(boxWidth, boxHeight * ratio);
        double coverHeight = coverWidth / ratio;
        double width;
        double height;
        switch (mode) {
            case 2:
                width = boxWidth;
                height = boxHeight;
                break;
            case 3:
                width = coverWidth;
                height = coverHeight;
                break;
            case 4:
                width = coverWidth * 4 / 3;
                height = coverHeight * 4 / 3;
                break;
            case 8:
                width = fitWidth * 3 / 4;
                height = fitHeight * 3 / 4;
                break;
            default:
                width = fitWidth;
                height = fitHeight;
                break;
        }
        if (scale != null) {
            Pair scaled = (Pair) scale.invoke(width, height);
            width = ((Number) scaled.getFirst()).doubleValue();
            height = ((Number) scaled.getSecond()).doubleValue();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.round(width), (int) Math.round(height));
        params.gravity = Gravity.CENTER;
        surface.setLayoutParams(params);
        if (container != null) {
            container.requestLayout();
        }
    }
}
