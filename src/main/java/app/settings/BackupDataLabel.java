/*
 * Maps any GuideState to the label that c_2.a returns for the btn_backup_data string resource and
 * a numeric key, and never reads the state.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class BackupDataLabel extends Lambda implements Function1 {
    public static final BackupDataLabel INSTANCE = new BackupDataLabel();

    public BackupDataLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not a GuideState, while null
        // passes through.
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067168714453308L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.btn_backup_data, -3003067185894322492L);
    }
}
