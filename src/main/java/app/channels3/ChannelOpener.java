package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;
import wl.ukrainske.tv.R;

/**
 * The sheet of one category (long press on a category): open it, rename it, put it on or take it
 * off the home screen, pin it to the top. onDone runs when the sheet is left or a change is made;
 * onSelected, when given, is what opening the category does.
 */
public final class ChannelOpener {
    public static final ChannelOpener INSTANCE = new ChannelOpener();

    public final void show(CategoryItem category, Activity activity, Function0<Unit> onDone, Function1<? super CategoryItem, Unit> onSelected) {
        ActionSheet sheet = new ActionSheet(category.title, onDone, false, 4);
        if (onSelected != null) {
            ActionSheet.addItem(sheet, null, R.string.ch_manage_show, null, 0, null, false, false, null, IconValue.PLAY_CIRCLE, null, null, null, false, null, null, null, null, null, new InvokeWithArgAction(onSelected, category), 261885);
        }
        ActionSheet.addItem(sheet, null, R.string.ch_manage_rename, null, 0, null, false, false, null, IconValue.RENAME_BOX, null, null, null, false, null, null, null, null, null, new RenameChannelAction2(category, activity, onDone), 261885);
        ActionSheet.addItem(sheet, null, R.string.ch_manage_status_favorite, null, 0, null, false, false, null, IconValue.STAR, null, null, null, false, null, null, null, null, null, new ProviderShareAction(category, activity), 261885);
        ActionSheet.addItem(sheet, null, R.string.favorites_go_top, null, 0, null, false, false, null, IconValue.ARRANGE_BRING_FORWARD, null, null, null, false, null, null, null, null, null, new ToggleFlagAction(category), 261885);
        sheet.show(activity);
    }
}
