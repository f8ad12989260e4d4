/*
 * Title provider taking a GuideState it does not read. It returns player_select_screen_main
 * through c_2.a, the same resource PlayerScreenTitle uses but with a different constant.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.GuideState;

import wl.ukrainske.tv.R;

public final class PlayerTitleProvider extends Lambda implements Function1 {
    public static final PlayerTitleProvider INSTANCE = new PlayerTitleProvider();

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        return android.support.v4.media.c_2.a(R.string.player_select_screen_main, -3003232597969793340L);
    }

    public PlayerTitleProvider() {
        super(1);
    }
}
