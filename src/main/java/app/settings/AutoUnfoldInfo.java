/*
 * A label provider that ignores its GuideState and returns the localized auto-unfold info string;
 * GuideSettings uses it for the row gated by IsNotCompact.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class AutoUnfoldInfo extends Lambda implements Function1 {

    public static final AutoUnfoldInfo INSTANCE = new AutoUnfoldInfo();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return AppBase.getInstance().getString(R.string.auto_unfold_current_element_info);
    }

    public AutoUnfoldInfo() {
        super(1);
    }

}
