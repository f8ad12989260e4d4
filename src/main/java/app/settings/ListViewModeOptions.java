/*
 * Builds the option map for LIST_VIEW: eleven keys, from "list" to "sbs_h", each mapped to a label
 * assembled from string resources on every call, with a device warning appended only to the four
 * side-by-side entries.
 */
package app.settings;

import app.core.DeviceUtils;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ListViewModeOptions extends Lambda implements Function1 {
    public static final ListViewModeOptions INSTANCE = new ListViewModeOptions();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        // Computed once per call: empty unless DeviceUtils reports a restricted device, in which
        // case it is " (" plus the not_supported_by_device text plus ")".
        String warning = DeviceUtils.INSTANCE.isRestricted() ? " (" + AppBase.getInstance().getString(R.string.not_supported_by_device) + ')' : "";
        // Other code tests these keys: NotSideBySideCheck matches the four sbs keys exactly, and
        // RecommendDisablingDialog's "card" prefix matches card_l, card_s, card_xs and also
        // cards_xxs. Example: on a restricted device "sbs_s" reads the side-by-side text, " (",
        // the font_size_sm text, ")", then the warning.
        return MapsKt.mapOf(
                new Pair<>("list", AppBase.getInstance().getString(R.string.setting_list_view1)),
                new Pair<>("list_s", AppBase.getInstance().getString(R.string.compact_list)),
                new Pair<>("list_s2", AppBase.getInstance().getString(R.string.compact_list) + " 2"),
                new Pair<>("card_l", AppBase.getInstance().getString(R.string.large_cards)),
                new Pair<>("card_s", AppBase.getInstance().getString(R.string.small_cards)),
                new Pair<>("card_xs", AppBase.getInstance().getString(R.string.tiny_cards)),
                new Pair<>("cards_xxs", AppBase.getInstance().getString(R.string.xt_compact_card)),
                new Pair<>("sbs", AppBase.getInstance().getString(R.string.list_view_side_by_side) + warning),
                new Pair<>("sbs_s", AppBase.getInstance().getString(R.string.list_view_side_by_side) + " (" + AppBase.getInstance().getString(R.string.font_size_sm) + ')' + warning),
                new Pair<>("sbs_l", AppBase.getInstance().getString(R.string.list_view_side_by_side) + " (" + AppBase.getInstance().getString(R.string.font_size_lr) + ')' + warning),
                new Pair<>("sbs_h", AppBase.getInstance().getString(R.string.list_view_side_by_side) + " (" + AppBase.getInstance().getString(R.string.font_size_hg) + ')' + warning)
        );
    }

    public ListViewModeOptions() {
        super(1);
    }
}
