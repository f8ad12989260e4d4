/*
 * Zero-argument callback that PlaybackTicker attaches to the first item of its final auto-stop
 * action sheet. Choosing that item calls resetHideTimers(false) on the ticker's activity.
 */
package app.display;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisableLiveAction extends Lambda implements Function0 {
    public final PlaybackTicker owner;

    public DisableLiveAction(PlaybackTicker ticker) {
        super(0);
        this.owner = ticker;
    }

    @Override
    public Object invoke() {
        this.owner.activity.resetHideTimers(false);
        return Unit.INSTANCE;
    }
}
