/*
 * Labels the URL load entry that opens ProviderActionDialog, from c_2.a with btn_backup_load; all
 * three load labels share this resource but not the key.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class LoadLabelC extends Lambda implements Function1 {
    public static final LoadLabelC INSTANCE = new LoadLabelC();

    public LoadLabelC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070158011691324L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_load, -3003070175191560508L);
    }
}
