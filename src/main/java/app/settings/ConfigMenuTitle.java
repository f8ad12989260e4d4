/*
 * A title provider that ignores its GuideState and returns the localized TV guide configuration
 * string for the first row of GuideSettings.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ConfigMenuTitle extends Lambda implements Function1 {

    public static final ConfigMenuTitle INSTANCE = new ConfigMenuTitle();

    @Override
    public Object invoke(Object input) {
        GuideState state = (GuideState)input;
        return AppBase.getInstance().getString(R.string.menu_tv_guide_cfg);
    }

    public ConfigMenuTitle() {
        super(1);
    }

}
