/*
 * Launches an Intent built from decoded action, category and type strings, with a suggested file
 * name as an extra, for result under request code 1012. The outcome reaches the activity's
 * onActivityResult under that code, which tells it apart from ImportBackupIntent's 1013. A failure
 * to launch is reported through n_2.c instead of propagating.
 */
package app.settings;

import android.content.Intent;

import app.core.DeviceUtils;
import app.core.TextFormat;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.common.AppGlobals;
import strings.StringDecoder;
import kotlin.Unit;

import java.util.Locale;

public final class ExportBackupIntent extends Lambda implements Function1 {
    public static final ExportBackupIntent INSTANCE = new ExportBackupIntent();

    public ExportBackupIntent() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003067366282948924L);
        Intent i2 = new Intent(StringDecoder.decode(-3003067383462818108L));
        i2.addCategory(StringDecoder.decode(-3003067546671575356L));
        i2.setType(StringDecoder.decode(-3003067688405496124L));
        String string = StringDecoder.decode(-3003067735650136380L);
        StringBuilder sb = new StringBuilder();
        AppBase appBaseCompanion = AppBase.EMPTY;
        // Suggested file name: package key, a dash and the current (offset-corrected) date
        String packageKey = StringsKt.replace(AppBase.getInstance().getPackageKey(), ' ', '_', false);
        // Lowercasing runs only for a non-empty key, and an empty key leaves the name starting
        // with the dash.
        if ((packageKey.length() == 0 ? 1 : 0) == 0) {
            Locale locale = Locale.getDefault();
            StringDecoder.decode(-3003067851614253372L);
            // The default locale is used, so the lowercase form can vary with the device's
            // language settings.
            packageKey = packageKey.toLowerCase(locale);
            StringDecoder.decode(-3003067907448828220L);
        }
        StringBuilder sb2 = sb.append(packageKey).append('-');
        AppGlobals appGlobalsCompanion = AppGlobals.INSTANCE;
        // timeOffset is added to the wall-clock milliseconds before formatting, so a non-zero
        // offset shifts the date in the name, and a decoded suffix closes it; the extra's key is
        // the decoded value held in string.
        i2.putExtra(string, sb2.append(TextFormat.formatDate(System.currentTimeMillis() + AppGlobals.timeOffset)).append(StringDecoder.decode(-3003068105017323836L)).toString());
        try {
            it.activity.startActivityForResult(i2, 1012);
        } catch (Exception e) {
            DeviceUtils deviceUtilsCompanion = DeviceUtils.INSTANCE;
            AppBase appBaseCompanion2 = AppBase.EMPTY;
            androidx.fragment.app.n_2.c(wl.ukrainske.tv.R.string.error_occurred, -3003068143672029500L, deviceUtilsCompanion, it.activity, null);
        }
        return Unit.INSTANCE;
    }
}
