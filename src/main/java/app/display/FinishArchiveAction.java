package app.display;

import app.basics.Empty;
import app.functions.Callback0;
import app.lambda.LambdaBase;
import app.launch.AnalyticsLog;

/**
 * Stop entry of the auto-stop sheet. It logs the stop as live or archive with the countdown
 * length, then finishes the player.
 */
public final class FinishArchiveAction extends LambdaBase implements Callback0 {
    public final PlaybackTicker owner;
    public final int position;

    public FinishArchiveAction(PlaybackTicker ticker, int pos) {
        super(0);
        this.owner = ticker;
        this.position = pos;
    }

    @Override
    public Object invoke() {
        AnalyticsLog.trackAutoStop(owner.activity.getSession().mode == 0 ?
                        "live" : "archive",
                position);
        owner.activity.finish();
        return Empty.INSTANCE;
    }
}
