/*
 * Returns the localized premium_fea_pre_vid_wp string on each call; PlayerSettings passes it to
 * the child item bound to previewFeatureWpSetting.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PreviewFeatureWpTitle extends Lambda implements Function1 {
    public static final PreviewFeatureWpTitle INSTANCE = new PreviewFeatureWpTitle();

    public PreviewFeatureWpTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.premium_fea_pre_vid_wp);
    }
}
