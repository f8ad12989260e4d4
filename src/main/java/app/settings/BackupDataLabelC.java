/*
 * Gives the URL save entry of the backup section its label, taken from c_2.a with the
 * btn_backup_data resource and a numeric key, and does not read the state.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupDataLabelC extends Lambda implements Function1 {
    public static final BackupDataLabelC INSTANCE = new BackupDataLabelC();

    public BackupDataLabelC() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069767169667388L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_data, -3003069784349536572L);
    }
}
