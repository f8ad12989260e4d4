/*
 * Label callback returning the player_select_screen_main string resource, used as the heading of
 * the MenuItems tree.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class PlayerSelectLabel extends Lambda<String> implements Function1<GuideState, String> {
    public static final PlayerSelectLabel INSTANCE = new PlayerSelectLabel();

    public PlayerSelectLabel() {
        super(1);
    }

    @Override // Function1
    public final String invoke(GuideState settingsState) {
        // Resolved through the application-wide AppBase, never through the state's activity.
        return AppBase.getInstance().getString(R.string.player_select_screen_main);
    }
}
