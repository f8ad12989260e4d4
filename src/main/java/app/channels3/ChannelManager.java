package app.channels3;

import android.app.Activity;

import java.util.List;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import app.player.menu.ActionSheet;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * The channels of one category in the channel manager: each is ticked while shown and unticked to
 * hide it, a long press opens its editor; hide all and show all (of the selected playlists) rebuild
 * the list. Leaving it goes back to the categories.
 */
public final class ChannelManager {
    public final Activity activity;
    public final CategoryItem category;
    public final String title;
    public final CategoryManager parent;
    public final Function0<Unit> onDone;

    /** Mask bits 4 and 32 leave title and onDone at their defaults; show builds the sheet at once. */
    public ChannelManager(Activity activity, CategoryItem category, String title, CategoryManager parent, boolean show,
            Function0<Unit> onDone, int mask) {
        this.activity = activity;
        this.category = category;
        this.title = (mask & 4) != 0 || title == null ? category.title : title;
        this.parent = parent;
        this.onDone = (mask & 32) != 0 ? null : onDone;
        if (show) {
            show();
        }
    }

    public final void show() {
        Function0<Unit> back = this.onDone != null ? this.onDone : new CategoryManagerAction(parent, activity);
        ActionSheet sheet = new ActionSheet(title, back, false, 4);
        ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.ch_manage_status_hidden), 0, null, 0, null, false, false,
                null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.EYE_OFF, null, null, null, false, null, null, null,
                null, null, new ChannelSelectAllAction(this), 0);
        ActionSheet.addItem(sheet, AppBase.getInstance().getString(R.string.ch_manage_show), 0, null, 0, null, false, false,
                null, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.EYE, null, null, null, false, null, null, null,
                null, null, new ChannelFilterAction(this, LazyKt.lazy(() -> ChannelRepository.settings.getCategoryIds())), 0);
        List<Channel> channels = ChannelGuide.listPrograms$default(ChannelRepository.guide, category, false, true, false, false, 26);
        for (Channel channel : channels) {
            ActionSheet.addItem(sheet, channel.getDisplayName(), 0, null, 0,
                    item -> {
                        ((ActionSheet.MenuItem) item).setChecked(!ChannelRepository.cache.isHidden(channel));
                        return Unit.INSTANCE;
                    }, false, true, null, null, null, null, !ChannelRepository.cache.isHidden(channel), false, null,
                    new OpenChannelEditorAction(channel, activity, null, null, null), null, null, null,
                    () -> {
                        ChannelRepository.cache.setHidden(channel, !ChannelRepository.cache.isHidden(channel));
                        return Unit.INSTANCE;
                    }, 0);
        }
        sheet.show(activity);
    }
}
