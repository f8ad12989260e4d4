/*
 * Callback of the LIST_VIEW item: shows a toast with recommend_disabling_item_description when the
 * stored view is a card layout, otherwise returns without side effects.
 */
package app.settings;

import app.core.DeviceUtils;
import app.player.AppBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import wl.ukrainske.tv.R;
import kotlin.Unit;

public final class RecommendDisablingDialog extends Lambda implements Function1 {
    public static final RecommendDisablingDialog INSTANCE = new RecommendDisablingDialog();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        String listView = AppSettings2.LIST_VIEW.getString(false);
        // Case-sensitive prefix test, guarded against null: "card_s" and "cards_xxs" both match,
        // while "list_s" and "sbs" do not.
        if (listView != null && StringsKt.startsWith(listView, "card", false)) {
            DeviceUtils.INSTANCE.showToast(it.activity, AppBase.getInstance().getString(R.string.recommend_disabling_item_description), null);
        }
        return Unit.INSTANCE;
    }

    public RecommendDisablingDialog() {
        super(1);
    }
}
