/*
 * Applies one brightness level chosen from the brightness sheet and then opens the sheet again, so
 * the listed entries reflect the new level.
 */
package app.launcher;

import android.app.Activity;
import android.widget.FrameLayout;

public final class BrightnessLevelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Activity activity;
    public final FrameLayout layout;
    public final int level;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public BrightnessLevelAction(Activity activity, FrameLayout layout, int i, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(0);
        this.activity = activity;
        this.layout = layout;
        this.level = i;
        this.onDismiss = function0;
    }

    @Override
    public Object invoke() {
        // The alpha is stored before the sheet reopens because showBrightnessDialog derives its
        // checked entry from that stored alpha.
        BrightnessOverlay.applyAlpha(BrightnessOverlay.INSTANCE, this.activity, this.layout, this.level);
        BrightnessOverlay.INSTANCE.showBrightnessDialog(this.activity, this.layout, this.onDismiss);
        return kotlin.Unit.INSTANCE;
    }
}
