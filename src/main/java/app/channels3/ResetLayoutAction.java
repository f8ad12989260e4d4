/*
 * Sets the layout setting to "vert", then refreshes the fragment held by the settings menu; the
 * setting is written before the refresh runs.
 */
package app.channels3;

import app.settings.AppSettings2;

public final class ResetLayoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final SettingsMenu samplesSubMenu;

    public ResetLayoutAction(SettingsMenu samplesSubMenu) {
        super(0);
        this.samplesSubMenu = samplesSubMenu;
    }

    @Override
    public Object invoke() {
        AppSettings2.options.set(AppSettings2.LAYOUT, "vert", false);
        EpgFragment.refresh$default(this.samplesSubMenu.fragment, false, 1);
        return kotlin.Unit.INSTANCE;
    }
}
