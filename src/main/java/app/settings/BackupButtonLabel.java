/*
 * Builds a display label for a GuideState from the result of c_2.c on a numeric key, then the
 * btn_backup_data string, then an ellipsis character.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupButtonLabel extends Lambda implements Function1 {
    public static final BackupButtonLabel INSTANCE = new BackupButtonLabel();

    public BackupButtonLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState state = (GuideState) obj;
        StringBuilder sb = android.support.v4.media.c_2.c(-3003070540263780668L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        String string = AppBase.getInstance().getString(wl.ukrainske.tv.R.string.btn_backup_data);
        StringDecoder.decode(-3003070557443649852L);
        // (char) 8230 is U+2026, so a resource text "X" ends as "X…" after the c_2.c prefix.
        return sb.append(string).append((char) 8230).toString();
    }
}
