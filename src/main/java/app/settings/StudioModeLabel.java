/*
 * Label callback returning the studio_mode_title string resource for the studio mode toggle in the
 * modules submenu.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class StudioModeLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final StudioModeLabel INSTANCE = new StudioModeLabel();

    public StudioModeLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Resolved through AppBase; the state argument is ignored.
        return AppBase.getInstance().getString(R.string.studio_mode_title);
    }
}
