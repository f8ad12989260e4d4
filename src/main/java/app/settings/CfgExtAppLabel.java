/*
 * Label callback that returns the cfg_ext_app_on_home string resource for the external-app
 * settings entry.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CfgExtAppLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final CfgExtAppLabel INSTANCE = new CfgExtAppLabel();

    public CfgExtAppLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Resolved through the application-wide AppBase instance, not the activity carried by the
        // state, which is ignored.
        return AppBase.getInstance().getString(R.string.cfg_ext_app_on_home);
    }
}
