package app.display;

import app.basics.Empty;
import app.functions.Callback0;
import app.lambda.LambdaBase;

/**
 * First entry of the final auto-stop sheet. It only resets the activity's hide timers.
 */
public final class DisableLiveAction extends LambdaBase implements Callback0 {
    public final PlaybackTicker owner;

    public DisableLiveAction(PlaybackTicker ticker) {
        super(0);
        this.owner = ticker;
    }

    @Override
    public Object invoke() {
        this.owner.activity.resetHideTimers(false);
        return Empty.INSTANCE;
    }
}
