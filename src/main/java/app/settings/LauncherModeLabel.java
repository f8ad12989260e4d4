/*
 * Label callback returning the launcher_mode string resource for the launcher-mode toggle entry.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class LauncherModeLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final LauncherModeLabel INSTANCE = new LauncherModeLabel();

    public LauncherModeLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Looked up through the application-wide AppBase each time; the state is unused.
        return AppBase.getInstance().getString(R.string.launcher_mode);
    }
}
