/*
 * Builds the next playback queue when PlayerListener sees playback end, then hands it and a
 * progress dialog to QueueAdvancer. The search walks ChannelRepository.browser from its root,
 * MatchCollector fills a fresh ArrayList, and ItemComparator orders it. The hand-off is always
 * posted to AppGlobals.mainHandler, even when the list is empty.
 */
package app.player;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.events.ItemComparator;
import app.events.MatchCollector;
import app.player.menu.ProgressDialogHolder;
import app.common.AppGlobals;
import app.vod.parse.CatalogItem;

/**
 * For premium playback, gathers catalog items matching item and sorts them. The list and dialog
 * then go to QueueAdvancer on the main thread.
 */
public final class LoadStreamsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final PlayerController player;
    public final CatalogItem item;
    public final ProgressDialogHolder dialogHolder;

    @Override
    public Object invoke() {

        // Holds either the mutable ArrayList filled by the search or the shared immutable empty
        // list. QueueAdvancer receives whichever one was chosen.
        List arrayList;
        CatalogItem catalogItem;
        // A non-premium intent or a null item skips the search and uses kotlin.collections.EmptyList.INSTANCE.
        if (this.player.getIntentData().premium && (catalogItem = this.item) != null) {
            ChannelRepository repository = ChannelRepository.INSTANCE;
            ChannelBrowser tree = ChannelRepository.browser;
            // If the browser is not yet set, this throws NullPointerException out of invoke, and
            // nothing is posted.
            Objects.requireNonNull(tree);
            ArrayList<CatalogItem> arrayList2 = new ArrayList<>();
            arrayList = arrayList2;
            MatchCollector collector = new MatchCollector(catalogItem, arrayList2);
            tree.forEachChild(tree.root.children, true, collector);


            // Lists of zero or one match are left unsorted.
            if (arrayList2.size() > 1) {

                ItemComparator comparator = new ItemComparator<>();
                if (arrayList2.size() > 1) {
                    Collections.sort(arrayList, comparator);
                }
            }
        } else {
            arrayList = kotlin.collections.EmptyList.INSTANCE;
        }
        AppGlobals globals = AppGlobals.INSTANCE;
        // -1 is not positive, so QueueAdvancer is posted with no delay and runs on the main
        // thread.
        long llong = Integer.valueOf(-1).longValue();
        Runnable task = new QueueAdvancer(null,
                null, null, this.dialogHolder, arrayList, this.player);
        if (llong <= 0) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, llong);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LoadStreamsAction(PlayerController controller, CatalogItem catalogItem, ProgressDialogHolder dialogVar) {
        super(0);
        this.player = controller;
        this.item = catalogItem;
        this.dialogHolder = dialogVar;
    }

}
