/*
 * Produces the backup section's title from the cfg_section_backup string resource through c_2.a,
 * and BackupSettings passes it as the first lambda of its top-level item.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupSectionTitle extends Lambda implements Function1 {
    public static final BackupSectionTitle INSTANCE = new BackupSectionTitle();

    public BackupSectionTitle() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003070368465088828L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.cfg_section_backup, -3003070385644958012L);
    }
}
