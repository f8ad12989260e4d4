/*
 * Builds a ChannelMenuPresenter level for choosing a channel: the top level comes from the guide's
 * channel list, category, group and channel rows can be entered or chosen, and a channel row goes
 * to the host's onChannelSelected when one is set.
 */
package app.menu;

import android.app.Activity;

import java.util.ArrayList;

import app.channels.Category;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import wl.ukrainske.tv.R;

/**
 * Picks a channel: the channel categories, then the channels of the one entered; choosing a
 * channel hands it to onChannelSelected. Mask bit 2 leaves onBackAtRoot at its default (nothing).
 */
public final class ChannelPickerMenu extends ChannelMenuPresenter {
    public final String title;

    public ChannelPickerMenu(Activity activity, Function0<Unit> onBackAtRoot, int mask) {
        // With bit 2 of mask set, EmptyAction replaces the given callback. For example, mask 2 or
        // 6 ignores onBackAtRoot, while mask 0 or 4 keeps it.
        super(activity, (mask & 2) != 0 ? EmptyAction.INSTANCE : onBackAtRoot);
        // The title is read from resources once, at construction.
        this.title = AppBase.getInstance().getString(R.string.player_menu_select_channel_title);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public void addRootItems(ArrayList<Object> list) {
        list.addAll(ChannelGuide.listChannels$default(ChannelRepository.guide, true, false, false, 6));
    }

    @Override
    public boolean isSelectable(Object item) {
        // Category rows follow the base rule; CategoryItem and Channel rows are always selectable,
        // and any other row type is not.
        return item instanceof Category ? super.isSelectable(item) : item instanceof CategoryItem || item instanceof Channel;
    }

    @Override
    public void onItemAction(Object item) {
        // Without an onChannelSelected, a channel row falls through to the base presenter's
        // handling instead of being dropped.
        if (item instanceof Channel && onChannelSelected != null) {
            onChannelSelected.invoke((Channel) item);
        } else {
            super.onItemAction(item);
        }
    }
}
