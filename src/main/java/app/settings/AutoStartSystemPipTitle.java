/*
 * Title for the autoStartSystemPip item: a builder from a helper, then a decoded string, then the
 * R.string.cfg_auto_start_system_pip text from the AppBase instance.
 */
package app.settings;

import app.player.AppBase;

public final class AutoStartSystemPipTitle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final AutoStartSystemPipTitle INSTANCE = new AutoStartSystemPipTitle();

    @Override public Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003076338469630268L);
        sb.append(strings.StringDecoder.decode(-3003076351354532156L));
        // Fetched on each call rather than cached, so every rebuild of the title reads it again.
        String label = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.cfg_auto_start_system_pip);
        strings.StringDecoder.decode(-3003076368534401340L);
        sb.append(label);
        return sb.toString();
    }

    public AutoStartSystemPipTitle() {
        super(1);
    }
}
