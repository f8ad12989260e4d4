/*
 * Heading supplier for the top-level group guarded by ReturnEFlag, which precedes the
 * left/right-as-page-down item; returns the settings_extended resource text, resolved through
 * AppBase on each invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ExtendedSettingsTitle3 extends Lambda implements Function1 {
    public static final ExtendedSettingsTitle3 INSTANCE = new ExtendedSettingsTitle3();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.settings_extended);
    }

    public ExtendedSettingsTitle3() {
        super(1);
    }
}
