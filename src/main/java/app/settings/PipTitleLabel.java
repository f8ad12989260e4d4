/*
 * Label callback returning the player_menu_pip_title string resource for the picture-in-picture
 * toggle.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PipTitleLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final PipTitleLabel INSTANCE = new PipTitleLabel();

    public PipTitleLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        return AppBase.getInstance().getString(R.string.player_menu_pip_title);
    }
}
