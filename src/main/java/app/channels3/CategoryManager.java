package app.channels3;

import android.app.Activity;

import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The channel manager of the settings: its categories (each opening a ChannelManager), the
 * favourite channels (each opening the channel editor) and the way back to the settings. callback
 * runs when the manager is left.
 */
public final class CategoryManager {
    public final Function0<Unit> callback;
    public final String title;
    /** When given, show opens the ChannelManager of this category at once. */
    public final CategoryItem category;

    /** Mask bits 2 and 4 leave title and category at their defaults (the manager's name, none). */
    public CategoryManager(Function0<Unit> callback, String title, CategoryItem category, int mask) {
        this.callback = callback;
        this.title = (mask & 2) != 0 || title == null ? AppBase.getInstance().getString(R.string.cfg_channel_manager) : title;
        this.category = (mask & 4) != 0 ? null : category;
    }

    public final void show(Activity activity) {
        if (category != null) {
            new ChannelManager(activity, category, null, this, true, null, 32);
            return;
        }
        ActionSheet sheet = new ActionSheet(title, new CallbackInvokeAction(this), false, 4);
        ActionSheet.addItem(sheet, null, R.string.cfg_channel_manager_categories, null, 0, null, false, false, null, null, null, null,
                null, false, null, null, null, null, null, new CategoryListDialog(activity, this), 0);
        ActionSheet.addItem(sheet, null, R.string.category_by_favorite, null, 0, null, false, false, null, null, null, null,
                null, false, null, null, null, null, null, new ChannelListOpener(this, activity), 0);
        ActionSheet.addItem(sheet, null, R.string.menu_settings, null, 0, null, false, false, null, null, null, null,
                null, false, null, null, null, null, null, new ShowSettingsAction(this, activity), 0);
        sheet.show(activity);
    }

    /** Back to the settings menu. */
    public final void showSettings(Activity activity) {
        app.settings.SettingsMenu.instance.showSettings(activity, false);
    }

    /** The name a category is listed under. */
    public static String displayName(CategoryManager manager, CategoryItem category) {
        return category.title;
    }

    /** The given categories; each opens its ChannelManager, a long press its own sheet. */
    public static void showCategoryList(CategoryManager manager, Activity activity, String title, List<CategoryItem> categories) {
        ActionSheet sheet = new ActionSheet(title, new ShowDialogAction3(manager, activity), false, 4);
        for (CategoryItem category : categories) {
            ActionSheet.addItem(sheet, displayName(manager, category), 0, null, 0, null, false, false, null, category.genre.icon, null, null,
                    null, false, null, new ChannelDeleteAction(category, activity, new CategoryManagerAction(manager, activity)), null, null,
                    null, new ChannelSaveDialog(manager, activity, category), 0);
        }
        sheet.show(activity);
    }

    /** The given channels; each opens the channel editor. */
    public static void showList(CategoryManager manager, Activity activity, String title, List<Channel> channels) {
        ActionSheet sheet = new ActionSheet(title, new ShowDialogAction3(manager, activity), false, 4);
        for (Channel channel : channels) {
            ActionSheet.addItem(sheet, channel.getDisplayName(), 0, null, 0, null, false, false, null, null, null, null, null, false,
                    null, null, null, null, null, new OpenChannelEditorAction(channel, activity, null, null, null), 0);
        }
        sheet.show(activity);
    }

    /** Opens the ChannelManager of one category. */
    public static final class ChannelSaveDialog extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
        public final CategoryManager manager;
        public final Activity activity;
        public final CategoryItem category;

        public ChannelSaveDialog(CategoryManager manager, Activity activity, CategoryItem category) {
            super(0);
            this.manager = manager;
            this.activity = activity;
            this.category = category;
        }

        @Override
        public Unit invoke() {
            new ChannelManager(activity, category, null, manager, true, null, 32);
            return Unit.INSTANCE;
        }
    }
}
