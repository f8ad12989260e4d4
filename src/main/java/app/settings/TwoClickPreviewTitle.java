/*
 * Returns the localized use2click_mode_in_preview string on each call; PlayerSettings passes it to
 * the child item bound to twoClickPreviewSetting.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class TwoClickPreviewTitle extends Lambda implements Function1 {
    public static final TwoClickPreviewTitle INSTANCE = new TwoClickPreviewTitle();

    public TwoClickPreviewTitle() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return AppBase.getInstance().getString(R.string.use2click_mode_in_preview);
    }
}
