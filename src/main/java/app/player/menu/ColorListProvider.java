/*
 * Builds, on each invocation, a list of four colour ints for an ActionSheet. The first is the
 * theme foreground resolved against the sheet's activity, the next two are fixed values, and the
 * last is a translucent copy of the foreground.
 */
package app.player.menu;

import android.app.Activity;

import java.util.Arrays;

import app.core.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ColorListProvider extends Lambda implements Function0 {
    public final ActionSheet owner;

    @Override
    public Object invoke() {
        Activity target;
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = this.owner.activity;
        if (activity == null) {
            target = null;
        } else {
            target = activity;
        }
        // Masking the colour with 0xFFFFFF keeps only its RGB bits, so the last entry can OR in a
        // new alpha over the same hue.
        int color = deviceUtils.resolveColor(target, R.attr.fg_normal);
        // the last entry is the foreground color with alpha 0xA0
        return Arrays.asList(color, -6229856, -1007456, (int) (color & 0xFFFFFFL | -1610612736L));
    }

    public ColorListProvider(ActionSheet owner) {
        super(0);
        this.owner = owner;
    }
}
