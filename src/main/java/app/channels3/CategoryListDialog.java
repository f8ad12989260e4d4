/*
 * Shows an action sheet titled with R.string.cfg_channel_manager_categories. It has one entry for
 * each item returned by ChannelGuide.listChannels$default on the shared guide. Each entry shows
 * the item's title and genre icon, and choosing it runs a CategoryManager.ChannelSaveDialog for
 * that item. The sheet is also given a CategoryManagerOpener, which shows the same manager again.
 */
package app.channels3;

import android.app.Activity;

import java.util.List;

import app.channels.CategoryItem;
import app.player.menu.ActionSheet;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

public final class CategoryListDialog extends Lambda implements Function0 {

    public CategoryListDialog(Activity activity, CategoryManager cat) {
        super(0);
        this.activity = activity;
        this.manager = cat;
    }

    @Override
    public Object invoke() {
        AppBase appBase = AppBase.EMPTY;
        String title = AppBase.getInstance().getString(R.string.cfg_channel_manager_categories);
        CategoryManagerOpener actionSheet = new CategoryManagerOpener(this.manager, this.activity);
        ActionSheet sheet = new ActionSheet(title, actionSheet, false, 4);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        // An empty listing adds no entries, but the sheet below is still shown.
        for (CategoryItem categoryItem : (List<CategoryItem>) ChannelGuide.listChannels$default(ChannelRepository.guide, false, true, false, 5)) {
            String str = categoryItem.title;
            ActionSheet.addItem(sheet, str, 0, null, 0, null, false, false, null, categoryItem.genre.icon, null, null, null, false, null, null, null, null, null, new CategoryManager.ChannelSaveDialog(this.manager, this.activity, categoryItem), 261886);
        }
        sheet.show(this.activity);
        return Unit.INSTANCE;
    }

    public final Activity activity;
    public final CategoryManager manager;
}
