/*
 * Produces the title of the check-for-updates settings entry. For any GuideState it returns the
 * result of c_2.a, given the check_for_updates resource id and a numeric argument. SettingsList
 * uses this singleton as that item's title.
 */
package app.launch;

import strings.StringDecoder;
import app.player.AppBase;
import app.settings.GuideState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateCheckItem extends Lambda<String> implements Function1<GuideState, String> {
    public static final UpdateCheckItem INSTANCE = new UpdateCheckItem();

    public UpdateCheckItem() {
        super(1);
    }

    @Override
    public final String invoke(GuideState s) {
        StringDecoder.decode(-3003153068060373308L);
        AppBase appBase = AppBase.EMPTY;
        return android.support.v4.media.c_2.a(wl.ukrainske.tv.R.string.check_for_updates, -3003153085240242492L);
    }
}
