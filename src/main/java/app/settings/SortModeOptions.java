/*
 * Option map for CHANNEL_SORT_MODE with four keys, "freq", "prov", "name" and "numb", each labeled
 * by its settings_channel_sort_mode string, resolved anew per call.
 */
package app.settings;

import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SortModeOptions extends Lambda implements Function1 {
    public static final SortModeOptions INSTANCE = new SortModeOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // The map keys are the selectable values; SetFlagB copies CHANNEL_SORT_MODE into
        // SettingsCache.sortMode, and mapOf keeps this insertion order for the listing.
        return MapsKt.mapOf(
                new Pair<>("freq", AppBase.getInstance().getString(R.string.settings_channel_sort_mode_freq)),
                new Pair<>("prov", AppBase.getInstance().getString(R.string.settings_channel_sort_mode_prov)),
                new Pair<>("name", AppBase.getInstance().getString(R.string.settings_channel_sort_mode_name)),
                new Pair<>("numb", AppBase.getInstance().getString(R.string.settings_channel_sort_mode_numb))
        );
    }

    public SortModeOptions() {
        super(1);
    }
}
