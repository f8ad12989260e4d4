/*
 * Label callback returning the enabled_modules string resource, used as the heading of the submenu
 * of module toggles.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class EnabledModulesLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final EnabledModulesLabel INSTANCE = new EnabledModulesLabel();

    public EnabledModulesLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Looked up on each call through AppBase, so nothing is cached between menu rebuilds.
        return AppBase.getInstance().getString(R.string.enabled_modules);
    }
}
