/*
 * Returns the same premium_fea_pre_vid string as PreviewFeatureTitle, but as the separate
 * singleton that PlayerSettings passes for its top-level group item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PreviewTitleProvider extends Lambda implements Function1 {
    public static final PreviewTitleProvider INSTANCE = new PreviewTitleProvider();

    public PreviewTitleProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.premium_fea_pre_vid);
    }
}
