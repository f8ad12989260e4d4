/*
 * Looks up the saved watch position of an item in seconds. When it is above 30, it stamps
 * controller.lastPreloadTime and posts a DelayedSeekRunnable to AppGlobals.mainHandler.
 */
package app.player;


import app.util.AppUtils;
import app.vod.parse.CatalogItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.common.AppGlobals;
import kotlin.Unit;

public final class ResumeTask extends Lambda implements Function0 {

    public final CatalogItem item;
    public final PlayerController controller;

    public ResumeTask(final CatalogItem item, final PlayerController controller) {
        super(0);
        this.item = item;
        this.controller = controller;
    }

    @Override
    public Object invoke() {
        Integer savedPosition = AppUtils.findPosition(AppUtils.INSTANCE, item, null, 2);
        if (savedPosition != null) {
            int seconds = savedPosition;
            // Strictly above 30: a saved position of 30 does not resume, while 31 does. A missing
            // position does nothing.
            if (seconds > 30) {
                controller.lastPreloadTime = System.currentTimeMillis() + AppGlobals.timeOffset;
                // A delay of -1 means the seek is posted without delay.
                long delay = Integer.valueOf(-1).longValue();
                DelayedSeekRunnable seekTask = new DelayedSeekRunnable(null, null, null, controller, seconds);
                if (delay <= 0L) {
                    AppGlobals.mainHandler.getValue().post(seekTask);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(seekTask, delay);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
