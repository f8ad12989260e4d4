/*
 * Callback for the second item of the final auto-stop action sheet. It logs an auto-stop event and
 * then finishes the player activity.
 */
package app.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.launch.AnalyticsLog;

public final class FinishArchiveAction extends Lambda implements Function0 {
    public final PlaybackTicker owner;
    /**
     * Receives the auto-stop limit from PlaybackTicker and only passes it to the analytics call.
     */
    public final int position;

    public FinishArchiveAction(PlaybackTicker ticker, int pos) {
        super(0);
        this.owner = ticker;
        this.position = pos;
    }

    @Override
    public Object invoke() {
        // Session mode 0 is tagged "live" and any other mode "archive".
        AnalyticsLog.trackAutoStop(owner.activity.getSession().mode == 0 ?
                        "live" : "archive",
                position);
        owner.activity.finish();
        return Unit.INSTANCE;
    }
}
