/*
 * Label for the LIST_NO_COUNTRY toggle, whose callback SetFlagD copies the stored flag into
 * SettingsCache.noCountryInList; returns cfg_list_ch_no_country, fetched anew per invoke.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class ListNoCountryTitle extends Lambda implements Function1 {
    public static final ListNoCountryTitle INSTANCE = new ListNoCountryTitle();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        return AppBase.getInstance().getString(R.string.cfg_list_ch_no_country);
    }

    public ListNoCountryTitle() {
        super(1);
    }
}
