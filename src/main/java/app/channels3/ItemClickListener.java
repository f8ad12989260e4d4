/*
 * Routes a list click either to a VOD catalog entry handler or to a channel picker callback. The
 * choice depends on the mode and on the two objects captured at construction; both are held as
 * Object and cast on click.
 */
package app.channels3;

import android.view.View;

import app.channels.Channel;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.player.menu.VodInfoDialog;
import app.settings.AppSettings2;
import app.vod.parse.CatalogItem;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    public final Object extra;

    public ItemClickListener(Object target, Object extra, int mode) {
        super();
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 expects a CatalogItem target and a EpgFragment extra, any other mode a
        // channel picker's callback target and a Channel extra.
        switch (this.mode) {
            case 0: {
                // VOD list item click.
                CatalogItem item = (CatalogItem) this.target;
                EpgFragment fragment = (EpgFragment) this.extra;
                switch (item.kind) {
                    case Show: {
                        // PREF_FLAG, false when unset, chooses between showing the info dialog and
                        // playing straight away through the browser. Either way the return below
                        // keeps a Show item from also reaching openItemDefaults.
                        if (AppSettings2.PREF_FLAG.getBoolean(false)) {
                            new VodInfoDialog(item).show(fragment.requireActivity());
                        } else {
                            ChannelBrowser.tryPlayChannel(ChannelRepository.browser, fragment.requireActivity(), item,
                                    false, false, null, 28);
                        }
                        return;
                    }
                    default: {
                        // Every kind other than Show leaves the inner switch here and falls
                        // through to openItemDefaults.
                        break;
                    }
                }

                EpgFragment.openItemDefaults$default(fragment, item,
                        null, false, 6);
                return;
            }
            default: {
                // Channel picker item click: the picked channel goes to its callback.
                Object channel = this.extra;
                kotlin.jvm.functions.Function1 picker = (kotlin.jvm.functions.Function1) this.target;
                // Fails with ClassCastException if extra is not a Channel.
                picker.invoke((Channel) channel);
                return;
            }
        }
    }
}
