/*
 * A label provider that ignores its GuideState and returns the localized large-preview string for
 * the matching GuideSettings row.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LargePreviewLabel extends Lambda implements Function1 {

    public static final LargePreviewLabel INSTANCE = new LargePreviewLabel();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState) input;
        return AppBase.getInstance().getString(R.string.cfg_tvguide_large_preview);
    }

    public LargePreviewLabel() {
        super(1);
    }

}
