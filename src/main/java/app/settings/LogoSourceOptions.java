/*
 * Builds the choice map for the logo-source item in ChannelSettings, pairing five fixed codes with
 * localized labels.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LogoSourceOptions extends Lambda implements Function1 {
    public static final LogoSourceOptions INSTANCE = new LogoSourceOptions();

    public LogoSourceOptions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // mapOf keeps this insertion order, so iteration yields no, auto, prov, file, then epg;
        // the labels are looked up again on every call, and a repeated key would keep only its
        // last label.
        return MapsKt.mapOf(new Pair[]{
                new Pair("no",   AppBase.getInstance().getString(R.string.do_not_show)),
                new Pair("auto", AppBase.getInstance().getString(R.string.choose_auto)),
                new Pair("prov", AppBase.getInstance().getString(R.string.cfg_logo_from_provider)),
                new Pair("file", AppBase.getInstance().getString(R.string.cfg_logo_from_file)),
                new Pair("epg",  AppBase.getInstance().getString(R.string.cfg_logo_from_epg))
        });
    }
}
