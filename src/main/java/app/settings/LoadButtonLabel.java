/*
 * Returns the label that c_2.a gives for the btn_backup_load resource and a numeric key, which
 * BackupSettings uses on the entry run by ImportBackupIntent.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class LoadButtonLabel extends Lambda implements Function1 {
    public static final LoadButtonLabel INSTANCE = new LoadButtonLabel();

    public LoadButtonLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003068298290852156L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_load, -3003068315470721340L);
    }
}
