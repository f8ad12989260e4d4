/*
 * Supplies the text of the item nested under the first help entry of the backup section, through
 * c_2.a on the btn_backup_info resource and a numeric key.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupInfoLabel extends Lambda implements Function1 {
    public static final BackupInfoLabel INSTANCE = new BackupInfoLabel();

    public BackupInfoLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003066945376153916L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_info, -3003066962556023100L);
    }
}
