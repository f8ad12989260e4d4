/*
 * Launches an Intent built from decoded action, category and type strings for the import entry,
 * started for result under request code 1013 so the activity can tell it apart from
 * ExportBackupIntent's 1012.
 */
package app.settings;

import android.content.Intent;

import app.core.DeviceUtils;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;
import kotlin.Unit;

public final class ImportBackupIntent extends Lambda implements Function1 {
    public static final ImportBackupIntent INSTANCE = new ImportBackupIntent();

    public ImportBackupIntent() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003068495859347772L);
        Intent i2 = new Intent(StringDecoder.decode(-3003068513039216956L));
        i2.addCategory(StringDecoder.decode(-3003068667658039612L));
        i2.setType(StringDecoder.decode(-3003068809391960380L));
        // Read and persistable URI permission grants
        i2.setFlags(65);
        try {
            it.activity.startActivityForResult(i2, 1013);
        } catch (Exception e) {
            DeviceUtils deviceUtilsCompanion = DeviceUtils.INSTANCE;
            AppBase appBaseCompanion = AppBase.EMPTY;
            androidx.fragment.app.n_2.c(wl.ukrainske.tv.R.string.error_occurred, -3003068860931567932L, deviceUtilsCompanion, it.activity, null);
        }
        return Unit.INSTANCE;
    }
}
