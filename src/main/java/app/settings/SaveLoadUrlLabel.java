/*
 * Provides the text of the item nested under the URL help entry, from c_2.a with the
 * save_load_to_user_url resource and a numeric key.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import strings.StringDecoder;

public final class SaveLoadUrlLabel extends Lambda implements Function1 {
    public static final SaveLoadUrlLabel INSTANCE = new SaveLoadUrlLabel();

    public SaveLoadUrlLabel() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        StringDecoder.decode(-3003069397802479932L);
        AppBase appBaseCompanion = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.save_load_to_user_url, -3003069414982349116L);
    }
}
