/*
 * Labels the entry whose action is RunBackupAction with what c_2.a returns for btn_backup_data,
 * and ignores the GuideState beyond its cast.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupLabelB extends Lambda implements Function1 {
    public static final BackupLabelB INSTANCE = new BackupLabelB();

    public BackupLabelB() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070737832276284L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_data, -3003070755012145468L);
    }
}
