/*
 * Labels the entry that runs RunLoadAction, using what c_2.a returns for the btn_backup_load
 * resource; only the cast touches the GuideState.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class LoadLabelB extends Lambda implements Function1 {
    public static final LoadLabelB INSTANCE = new LoadLabelB();

    public LoadLabelB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070935400771900L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_load, -3003070952580641084L);
    }
}
