package app.player.menu;

import android.view.View;

import app.channels.Channel;
import app.channels.Programme;
import app.epg.EventRecord;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;

/**
 * A long press on a search result opens the programme menu of what it stands for: the programme,
 * a channel's current programme, or a catalogue item's record. Without one the press is not used.
 */
public final class ResultLongClickListener implements View.OnLongClickListener {
    public final SearchDialog dialog;
    public final Object item;

    public ResultLongClickListener(SearchDialog dialog, Object item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        EventRecord record = null;
        if (this.item instanceof Programme) {
            record = ((Programme) this.item).toEntry();
        } else if (this.item instanceof Channel) {
            Programme current = ChannelGuide.currentEntry$default(ChannelRepository.guide, (Channel) this.item, false, 0L, 6);
            if (current != null && !current.isSpecialKind()) {
                record = current.toEntry();
            }
        } else if (this.item instanceof CatalogItem) {
            record = ((CatalogItem) this.item).record;
        }
        if (record == null) {
            return false;
        }
        ItemMenu.Companion.showEpgMenu(this.dialog.activity, record);
        return true;
    }
}
