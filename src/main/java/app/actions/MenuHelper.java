package app.actions;

import android.app.Activity;

import app.backup.FavoriteEntry;
import app.channels.GroupKind;
import app.channels3.AddChannelAction;
import app.channels3.AddHiddenGroupAction;
import app.channels3.ChannelFavoriteFilter;
import app.channels3.ChannelListUpdater;
import app.channels3.FavoriteToggleAction;
import app.channels3.ToggleChannelAction;
import app.events.ChannelRepository;
import app.events.CleanupCall;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import wl.ukrainske.tv.R;

/**
 * The menu of a catalogue item on the VOD screen (long press or the menu key): a title in or out
 * of the favourites, a folder among the favourites or linked there, a link removed, and whether
 * the item is shown. onChanged runs after each change so the listing shows it.
 */
public final class MenuHelper {
    public static final MenuHelper INSTANCE = new MenuHelper();

    public final void showMenu(Activity activity, CatalogItem item, CatalogItem current, Function0<Unit> onChanged) {
        ActionSheet sheet = new ActionSheet(item.record.getDisplayName(), null, false, 6);
        if (item.kind == GroupKind.Show) {
            if (isFavorite(item)) {
                add(sheet, AppBase.getInstance().getString(R.string.player_menu_favorite_off_details), new ChannelListUpdater(item), onChanged);
            } else {
                add(sheet, AppBase.getInstance().getString(R.string.player_menu_favorite_on_details), new AddChannelAction(item), onChanged);
            }
        } else if (item.kind == GroupKind.SymlinkGroup) {
            add(sheet, AppBase.getInstance().getString(R.string.player_menu_favorite_off_details), new CleanupCall(item), onChanged);
        } else if (!item.kind.expandable) {
            add(sheet, AppBase.getInstance().getString(R.string.player_menu_favorite_on_details), new AddHiddenGroupAction(item), onChanged);
            add(sheet, AppBase.getInstance().getString(R.string.category_by_favorite), new FavoriteToggleAction(item), onChanged);
        }
        if (!item.kind.expandable) {
            // Checked while the item is shown; unticking hides it from the listing.
            ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.ch_manage_show), 0, null, 0, new ChannelFavoriteFilter(item),
                    false, false, null, null, null, null, !ChannelRepository.browser.isExpanded(item), false, null, null, null, null, null,
                    then(new ToggleChannelAction(item), onChanged), 0);
        }
        if (!sheet.items.isEmpty()) {
            sheet.show(activity);
        }
    }

    private static void add(ActionSheet sheet, String title, Function0<?> action, Function0<Unit> onChanged) {
        ActionSheet.addItem(sheet, title, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null,
                null, null, then(action, onChanged), 0);
    }

    private static Function0<Unit> then(Function0<?> action, Function0<Unit> onChanged) {
        return () -> {
            action.invoke();
            if (onChanged != null) {
                onChanged.invoke();
            }
            return Unit.INSTANCE;
        };
    }

    /** An entry of the favourites matches the title on name, number, index and label. */
    private static boolean isFavorite(CatalogItem item) {
        for (FavoriteEntry entry : ChannelRepository.browser.favorites) {
            if (Intrinsics.areEqual(entry.name, item.record.name) && entry.number == item.record.number
                    && entry.index == item.record.index && Intrinsics.areEqual(entry.label, item.record.label)) {
                return true;
            }
        }
        return false;
    }
}
