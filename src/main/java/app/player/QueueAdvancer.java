/*
 * Runnable that closes the progress dialog and moves on to the first queued catalog item, adding
 * it to favorites and playing it on the player controller. An empty queue finishes the
 * controller's activity instead. Any exception is logged through AppGlobals and not rethrown.
 */
package app.player;

import app.events.ChannelRepository;
import app.player.menu.ProgressDialogHolder;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Dismisses the progress dialog, then plays the item kotlin.collections.CollectionsKt.first picks from items. When the list is
 * empty, it closes the activity instead.
 */
public final class QueueAdvancer implements Runnable {

    public final ProgressDialogHolder loader;
    /**
     * Only the first element is read, and it is cast to CatalogItem.
     */
    public final List items;
    public final PlayerController playerFragment;

    @Override
    public final void run() {
        try {

            // The dialog is cancelled first, so it closes on both branches.
            this.loader.cancel();
            if (!this.items.isEmpty()) {

                CatalogItem item = (CatalogItem) kotlin.collections.CollectionsKt.first(this.items);
                ChannelRepository.browser.addToFavorites(item);

                PlayerController playerFragment2 = this.playerFragment;
                playerFragment2.playItem(item, true, true);
            } else {
                this.playerFragment.activity.finish();
            }

        } catch (Exception ex) {
            AppGlobals.INSTANCE.logError(ex, null);
        }
    }

    public QueueAdvancer(WeakReference wVideo, WeakReference wSubtitle, WeakReference playPauseBtn, ProgressDialogHolder loader, List items, PlayerController playerFragment) {
        this.loader = loader;
        this.items = items;
        this.playerFragment = playerFragment;
    }
}
