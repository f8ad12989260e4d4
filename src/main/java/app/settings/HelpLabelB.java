/*
 * Labels the first help entry of the backup section from the prov_btn_help resource through c_2.a,
 * using the same resource as HelpLabel but a separate singleton and key.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class HelpLabelB extends Lambda implements Function1 {
    public static final HelpLabelB INSTANCE = new HelpLabelB();

    public HelpLabelB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069015550390588L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.prov_btn_help, -3003069032730259772L);
    }
}
