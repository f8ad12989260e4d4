/*
 * Returns the localized premium_fea_pre_vid string on each call; PlayerSettings passes it to the
 * first child item, which is bound to previewFeatureSetting.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PreviewFeatureTitle extends Lambda implements Function1 {
    public static final PreviewFeatureTitle INSTANCE = new PreviewFeatureTitle();

    public PreviewFeatureTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.premium_fea_pre_vid);
    }
}
