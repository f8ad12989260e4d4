/*
 * A label provider that ignores its GuideState and returns the localized TV guide transparency
 * string for the matching GuideSettings row.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class TransparencyLabel extends Lambda implements Function1 {

    public static final TransparencyLabel INSTANCE = new TransparencyLabel();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return AppBase.getInstance().getString(R.string.cfg_tv_guide_transparency);
    }

    public TransparencyLabel() {
        super(1);
    }

}
