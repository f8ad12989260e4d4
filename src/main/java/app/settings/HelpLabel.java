/*
 * Yields the label for the URL block's help entry by passing the prov_btn_help resource and a
 * numeric key to c_2.a, and only casts the GuideState.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class HelpLabel extends Lambda implements Function1 {
    public static final HelpLabel INSTANCE = new HelpLabel();

    public HelpLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069569601171772L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.prov_btn_help, -3003069586781040956L);
    }
}
