package app.player.menu;

import android.app.Activity;

import app.player.AppBase;
import app.settings.AppSettings2;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import wl.ukrainske.tv.R;

/**
 * The menu type row: a sheet of the layout presets. Choosing one stores it and opens the player
 * menu again in the new layout.
 */
public final class MenuStyleClickAction extends Lambda implements Function0 {
    public final Activity activity;
    public final ItemMenu menu;

    public MenuStyleClickAction(Activity activity, ItemMenu menu) {
        super(0);
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public Object invoke() {
        String current = ItemMenu.Companion.findMenuEntry().getFirst();
        ActionSheet sheet = new ActionSheet(AppBase.getInstance().getString(R.string.pla_menu_type), null, false, 6);
        for (final Triple<String, Pair<Integer, Integer>, Function0<String>> preset : OptionPresets.ENTRIES) {
            Function0<Unit> onPick = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    AppSettings2.options.set(AppSettings2.CURRENT_CATEGORY, preset.getFirst(), false);
                    if (menu.dialog != null && menu.getDialog().isShowing()) {
                        menu.dismissDialog();
                    }
                    new ItemMenu(menu.playerContext).show2(activity);
                    return Unit.INSTANCE;
                }
            };
            ActionSheet.addItem(sheet, preset.getThird().invoke(), 0, null, 0, null, false, false, null, null, null, null,
                    Intrinsics.areEqual(current, preset.getFirst()), false, null, null, null, null, null, onPick, 260094);
        }
        sheet.show(this.activity);
        return Unit.INSTANCE;
    }
}
