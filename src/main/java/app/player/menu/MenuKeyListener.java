/*
 * Handles keys for the search dialog's results panel. On key-down it either opens the current
 * result through SearchDialog.onItemClicked or opens an EPG item menu for it, and it returns
 * whether it consumed the key. A first press reacts only to the menu key. A held key reacts to OK
 * keys and DPAD right on repeat counts 1, 4, 7 and so on. Key-up and other actions are never
 * consumed.
 */
package app.player.menu;

import android.view.KeyEvent;
import android.view.View;

import app.channels.Channel;
import app.channels.Programme;
import app.core.KeyCodes;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import app.epg.EventRecord;
import app.vod.parse.CatalogItem;
import app.widget.MenuPanel;

public final class MenuKeyListener implements View.OnKeyListener {
    public final SearchDialog.DialogViews $holder;
    public final SearchDialog $host;

    public MenuKeyListener(SearchDialog.DialogViews resultHolder, SearchDialog searchDialog) {
        this.$holder = resultHolder;
        this.$host = searchDialog;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        SearchDialog.DialogViews holder = this.$holder;
        SearchDialog host = this.$host;
        int action = event.getAction();
        boolean z = false;
        // 0 is KeyEvent.ACTION_DOWN. Any other action falls through and returns false.
        if (action == 0) {
            if (event.getRepeatCount() > 0) {
                // while a key is held, react only to every third repeat
                if (event.getRepeatCount() % 3 != 1) {
                    return z;
                }
                // A held OK key clicks the current result on every third repeat. The key counts as
                // handled even when the panel or its selection is null.
                if (KeyCodes.okKeys.contains(i)) {
                    MenuPanel<Object> panel = holder.resultsPanel;
                    if (panel != null) {
                        Object o = panel.current();
                        if (o != null) {
                            SearchDialog.onItemClicked(host, o);
                        }
                    }
                } else {
                    // 22: DPAD right opens the record dialog for the selected item
                    if (i != 22) {
                        return z;
                    }
                    MenuPanel<Object> panel = holder.resultsPanel;
                    EventRecord record = null;
                    Object o;
                    if (panel != null) {
                        o = panel.current();
                    } else {
                        o = null;
                    }
                    // Each result type is reduced to an EventRecord. A Programme converts itself,
                    // an EventRecord is used as is, a Channel uses its current guide entry, and a
                    // CatalogItem supplies its record field.
                    if (o instanceof Programme) {
                        record = ((Programme) o).toEntry();
                    } else if (o instanceof EventRecord) {
                        record = (EventRecord) o;
                    } else if (o instanceof Channel) {
                        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
                        Programme programme = ChannelGuide.currentEntry$default(ChannelRepository.guide, (Channel) o, false, 0L, 6);
                        // A guide entry for which isSpecialKind is true is dropped, so that
                        // channel gives no record.
                        if (programme.isSpecialKind()) {
                            programme = null;
                        }
                        if (programme != null) {
                            record = programme.toEntry();
                        }
                    } else if (o instanceof CatalogItem) {
                        record = ((CatalogItem) o).record;
                    }
                    // Without a record, DPAD right returns false and is left unconsumed.
                    if (record == null) {
                        return z;
                    }
                    ItemMenu.Companion.showEpgMenu(host.activity, record);
                }
            } else {
                // 82: the menu key
                if (i != 82) {
                    return z;
                }
                // A first press of the menu key, with a repeat count of 0, clicks the current
                // result, just as a held OK key does.
                MenuPanel<Object> panel = holder.resultsPanel;
                if (panel != null) {
                    Object o = panel.current();
                    if (o != null) {
                        SearchDialog.onItemClicked(host, o);
                    }
                }
            }
            // Reached only after a key was acted on. Every early return above leaves z false.
            z = true;
        }
        return z;
    }
}
