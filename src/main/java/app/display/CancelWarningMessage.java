/*
 * Shows the auto-stop warning toast for a PlaybackTicker. The lambda argument is the amount of
 * time left, and the toast text joins the turn-off warning, that duration formatted for the
 * activity's resources, and a cancel hint that depends on the input type.
 */
package app.display;

import kotlin.Unit;
import app.core.DeviceUtils;
import app.core.TextFormat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.player.AppBase;

import wl.ukrainske.tv.R;

public final class CancelWarningMessage extends Lambda implements Function1 {
    public final PlaybackTicker owner;

    public CancelWarningMessage(PlaybackTicker ticker) {
        super(1);
        this.owner = ticker;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number, or this cast throws. PlaybackTicker passes 10 or 5.
        int secs = ((Number) value).intValue();

        DeviceUtils utils = DeviceUtils.INSTANCE;
        // Touch devices get the "touch to cancel" hint and other devices get "press to cancel".
        int holdCancelText = utils.isTouchDevice(null) ?
                R.string.player_touch_to_cancel :
                R.string.player_press_to_cancel;
        String cancelText = holdCancelText != 0 ?
                AppBase.getInstance().getString(holdCancelText) : "";
        utils.showToast(owner.activity,
                AppBase.getInstance().getString(R.string.player_warn_turn_off) + " " +
                        TextFormat.formatDuration(owner.activity.getResources(), secs) + ". " + cancelText, null);
        return Unit.INSTANCE;
    }
}
