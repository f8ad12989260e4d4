/*
 * Background step of switching to another catalog item. It asks the channel browser for the item's
 * URL and posts the result to AppGlobals.mainHandler. When no URL is found it posts
 * FinishRunnable; otherwise it posts UpdateInfoRunnable with the item, URL and fromStart flag.
 */
package app.player;


import app.events.ChannelRepository;
import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.AppGlobals;
import kotlin.Unit;

public final class PrepareTask extends Lambda implements Function0 {

    public final CatalogItem item;
    public final PlayerController controller;
    public final boolean fromStart;

    public PrepareTask(final CatalogItem item, final PlayerController controller, final boolean fromStart) {
        super(0);
        this.item = item;
        this.controller = controller;
        this.fromStart = fromStart;
    }

    @Override
    public Object invoke() {
        String channelUrl = ChannelRepository.browser.getChannelUrl(this.item, false);
        if (channelUrl == null) {
            // The delay is -1, so both branches take the post path and the task runs as soon as
            // the handler reaches it.
            long delay = Integer.valueOf(-1).longValue();
            FinishRunnable finishTask = new FinishRunnable(null, null, null, this.controller);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(finishTask);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(finishTask, delay);
            }
        } else {
            long delay = Integer.valueOf(-1).longValue();
            UpdateInfoRunnable updateTask = new UpdateInfoRunnable(null, null, null, this.controller, this.item, channelUrl, this.fromStart);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(updateTask);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(updateTask, delay);
            }
        }
        return Unit.INSTANCE;
    }
}
