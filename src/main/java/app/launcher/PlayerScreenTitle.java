/*
 * Title provider for a GuideState-driven entry. It ignores the state and returns the
 * player_select_screen_main string through c_2.a with its own constant on each call.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.GuideState;

import wl.ukrainske.tv.R;

public final class PlayerScreenTitle extends Lambda implements Function1 {
    public static final PlayerScreenTitle INSTANCE = new PlayerScreenTitle();

    @Override
    public String invoke(Object o) {
        GuideState state = (GuideState) o;
        return android.support.v4.media.c_2.a(R.string.player_select_screen_main, -3003231885005222204L);
    }

    public PlayerScreenTitle() {
        super(1);
    }
}
