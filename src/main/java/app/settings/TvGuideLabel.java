/*
 * Label callback returning the menu_tv_guide string resource for the TV guide toggle.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class TvGuideLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final TvGuideLabel INSTANCE = new TvGuideLabel();

    public TvGuideLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Looked up through the application-wide AppBase each time it is called.
        return AppBase.getInstance().getString(R.string.menu_tv_guide);
    }
}
