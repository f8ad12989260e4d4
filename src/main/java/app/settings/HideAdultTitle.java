/*
 * Supplies the settings_extended_hide_adult string for the HIDE_ADULT item, whose predicate
 * IsXZeroCheck requires ADULT_FILTER_MODE to equal 0; the text is fetched on each invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class HideAdultTitle extends Lambda implements Function1 {
    public static final HideAdultTitle INSTANCE = new HideAdultTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.settings_extended_hide_adult);
    }

    public HideAdultTitle() {
        super(1);
    }
}
