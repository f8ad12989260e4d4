/*
 * Dims the screen by stacking full-size views inside a FrameLayout, and offers a sheet for picking
 * the level. A layer tagged MBR carries the dimming alpha; applyAlpha turns a 0 to 255 level into
 * that alpha and remembers it in the static alpha field. While the static dimmed flag is on,
 * syncOverlayViews keeps a color layer tagged MBRN and an image layer tagged MBRN2 visible, and
 * otherwise hides them. Views are found by tag on every call and created only when missing, so
 * repeated calls reuse the same children.
 */
package app.launcher;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import app.core.Prefs;
import app.player.menu.ActionSheet;
import app.player.AppBase;
import com.facebook.drawee.view.SimpleDraweeView;
import java.util.Iterator;
import studio.daldefen.ottnavigator.PlayerActivity;
import wl.ukrainske.tv.R;

/**
 * Brightness Overlay Manager
 */
public final class BrightnessOverlay {
    /**
     * Last alpha set through applyAlpha; while it is null the dialog reads the MBR view's own
     * alpha instead.
     */
    public static Float alpha;

    public static Float savedAlpha;

    /**
     * Night-mode flag flipped by the toggle action; it decides whether the extra layers show and
     * whether setOverlayAlpha re-syncs them.
     */
    public static boolean dimmed;
    public static final BrightnessOverlay INSTANCE = new BrightnessOverlay();


    /**
     * Level 255 gives alpha 0, leaving the layer invisible; level 90 gives 1 - 90/255, about
     * 0.647. The value is stored before the view is updated.
     */
    public static final void applyAlpha(BrightnessOverlay brightnessOverlay,
                                        Activity activity,
                                        FrameLayout layout,
                                        int level) {
        float alphaLevel = 1.0F - (((float) level) / 255.0f);
        BrightnessOverlay.alpha = alphaLevel;
        brightnessOverlay.setOverlayAlpha(
                activity,
                layout,
                alphaLevel
        );
    }


    /**
     * Each lookup scans the children in order and takes the first with the tag; a null child
     * aborts with IndexOutOfBoundsException.
     */
    public final void syncOverlayViews(Activity activity, FrameLayout overlayLayer) {
        View dimLayer = null;
        int i = 0;
        while (true) {
            if (!(i < overlayLayer.getChildCount())) {
                break;
            }
            int next = i + 1;
            View childView = overlayLayer.getChildAt(i);
            if (childView == null) throw new IndexOutOfBoundsException();
            if (kotlin.jvm.internal.Intrinsics.areEqual(childView.getTag(), "MBRN")) {
                dimLayer = childView;
                break;
            }
            i = next;
        }
        // Added with -1, -1 layout params, so the layer fills the whole FrameLayout.
        if (dimLayer == null) {
            View newView = new View(activity);
            newView.setBackgroundColor(1090501512);
            newView.setTag("MBRN");
            overlayLayer.addView(newView, new FrameLayout.LayoutParams(-1, -1));

            dimLayer = newView;
        }
        View fullBrightLayer = null;
        int i29 = 0;
        while (true) {
            if (!(i29 < overlayLayer.getChildCount())) {
                break;
            }
            int next = i29 + 1;
            View childView = overlayLayer.getChildAt(i29);
            if (childView == null) throw new IndexOutOfBoundsException();
            if (kotlin.jvm.internal.Intrinsics.areEqual(childView.getTag(), "MBRN2")) {
                fullBrightLayer = childView;
                break;
            }
            i29 = next;
        }
        // The image layer is created even when not dimmed; it loads the URI held lazily in
        // Prefs.overlayImageUri and is hidden below while dimmed is false.
        if (fullBrightLayer == null) {
            SimpleDraweeView fresco = new SimpleDraweeView(activity);
            fresco.setAlpha(1.0f);
            fresco.setTag("MBRN2");
            overlayLayer.addView(fresco, new FrameLayout.LayoutParams(-1, -1));
            Prefs prefs = Prefs.INSTANCE;
            fresco.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri((Uri) ((kotlin.Lazy) Prefs.overlayImageUri).getValue()));
            fullBrightLayer = fresco;
        }
        if (dimmed) {
            dimLayer.setVisibility(View.VISIBLE);
            fullBrightLayer.setVisibility(View.VISIBLE);
            // In the player activity the current-time overlay fades further while dimmed and
            // returns to 0.7 otherwise.
            if (activity instanceof PlayerActivity) {
                ((PlayerActivity) activity).getOverlayLayer().getCurrent_time_overlay().setAlpha((float) 0.24705882f);
            }
        } else {
            dimLayer.setVisibility(View.GONE);
            fullBrightLayer.setVisibility(View.GONE);
            if (activity instanceof PlayerActivity) {
                ((PlayerActivity) activity).getOverlayLayer().getCurrent_time_overlay().setAlpha((float) 0.7f);
            }
        }
    }


    /**
     * Finds the first child tagged MBR through the ViewGroup iterator; when the loop ends without
     * a match, overlay is null and a new full-size layer is added before the alpha is set.
     */
    public final void setOverlayAlpha(Activity activity, FrameLayout overlayLayer, float alpha) {
        View overlay;
        Iterator<View> it = androidx.core.view.ViewGroupKt.iterator(overlayLayer);
        do {
            if (!it.hasNext()) {
                overlay = null;
                break;
            }
            overlay = it.next();
        } while (!kotlin.jvm.internal.Intrinsics.areEqual(overlay.getTag(), "MBR"));

        if (overlay == null) {
            View view = new View(activity);
            view.setBackgroundColor(-16777216);
            view.setTag("MBR");
            overlayLayer.addView(view, new FrameLayout.LayoutParams(-1, -1));
            overlay = view;
        }
        overlay.setAlpha(alpha);

        // Only in night mode are the extra layers re-synced, which may create them on first use.
        if (dimmed) syncOverlayViews(activity, overlayLayer);
    }

    public final void showBrightnessDialog(Activity activity, FrameLayout layout, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        AppBase defaultApp = AppBase.EMPTY;
        String dialogTitle = AppBase.getInstance().getString(R.string.hud_short_bright);
        ActionSheet sheet = new ActionSheet(dialogTitle, onDismiss, false, 4);

        // Same tag search as setOverlayAlpha, but this one never creates the layer.
        View overlay = null;
        int i = 0;
        while (true) {
            boolean hasChild = i < layout.getChildCount();
            if (!hasChild) break;

            int i2 = i + 1;
            View childView = layout.getChildAt(i);

            if (childView == null) throw new IndexOutOfBoundsException();

            boolean isTagged = kotlin.jvm.internal.Intrinsics.areEqual(childView.getTag(), "MBR");
            if (isTagged) {
                overlay = childView;
                break;
            }
            i = i2;
        }

        // A level of 128 is then rounded down to a target of 120, which matches one listed entry.
        int currentLevel = 255;
        if (overlay != null) {
            Float currentAlpha = BrightnessOverlay.alpha;
            // With no MBR layer the level stays 255. With alpha 0.5 it is (1 - 0.5) * 255 = 127.5,
            // rounded to 128.
            currentLevel = Math.round((1.0F - (currentAlpha != null ? currentAlpha.floatValue() : overlay.getAlpha())) * 255);
        }
        // round down to the 15-step grid of the offered levels
        int targetLevel = currentLevel / 15 * 15;

        AppBase app = AppBase.EMPTY;
        String nightModeTitle = AppBase.getInstance().getString(R.string.night_mode);

        // The night-mode entry is checked by the dimmed flag and runs the toggle action.
        ActionSheet.addItem(
                sheet,
                nightModeTitle,
                0,
                null,
                0,
                null,
                false,
                true,
                null,
                null,
                null,
                null,
                dimmed,
                dimmed,
                null,
                null,
                null,
                null,
                null,
                new BrightnessToggleAction(activity, layout),
                255934
        );

        // Offers 255, 240 and so on down to 30, sixteen entries, since 15 is below the bound of
        // 20. Integer percent gives labels 100% for 255 and 11% for 30. A target of 0 or 15
        // matches no entry, so none is checked.
        Iterator levelIterator = kotlin.ranges.RangesKt
                .step(kotlin.ranges.RangesKt.downTo(255, 20), 15)
                .iterator();
        while (true) {
            if (!levelIterator.hasNext()) break;

            int stepLevel = ((kotlin.collections.IntIterator) levelIterator).nextInt();
            int percentage = stepLevel * 100 / 255;
            String label = "" + percentage + '%';

            ActionSheet.addItem(
                    sheet,
                    label,
                    0,
                    null,
                    0,
                    null,
                    false,
                    false,
                    null,
                    null,
                    null,
                    null,
                    stepLevel == targetLevel,
                    stepLevel == targetLevel,
                    null,
                    null,
                    null,
                    null,
                    null,
                    new BrightnessLevelAction(activity, layout, stepLevel, onDismiss),
                    255998
            );
        }

        sheet.show(activity);
    }
}
