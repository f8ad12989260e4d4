/*
 * Option map for FOLD_BY with three stored keys, "name", "name_cat" and "tvg", each labeled from
 * string resources that are resolved again on every call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class NameFieldOptions extends Lambda implements Function1 {
    public static final NameFieldOptions INSTANCE = new NameFieldOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // Only "name" has a composite label: the provider_field_name text, " (", the
        // category_all_channels text, ")"; "name_cat" shows the bare field name and "tvg" shows
        // settings_epg.
        return MapsKt.mapOf(
                new Pair<>("name", new StringBuilder().append(AppBase.getInstance().getString(R.string.provider_field_name)).append(" (").append(AppBase.getInstance().getString(R.string.category_all_channels)).append(')').toString())
        , new Pair<>("name_cat", AppBase.getInstance().getString(R.string.provider_field_name)), new Pair<>("tvg", AppBase.getInstance().getString(R.string.settings_epg)));
    }

    public NameFieldOptions() {
        super(1);
    }
}
