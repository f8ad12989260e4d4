/*
 * Closes the number-input dialog and reports the chosen channel, unless the activity is finishing.
 * A failing dismiss is logged and does not stop the callback. A null channel only dismisses the
 * dialog and skips onChannelSelected.
 */
package app.player.menu;

import app.channels.Channel;
import app.common.AppGlobals;

public final class DismissDialogTask implements Runnable {
    public final NumberInputState host;
    public final Channel info;

    public DismissDialogTask(NumberInputState numberInputState, Channel channel) {
        this.host = numberInputState;
        this.info = channel;
    }

    @Override
    public final void run() {
        if (!host.activity.isFinishing()) {
            if (host.dialog.isShowing()) {
                try {
                    host.dialog.dismiss();
                } catch (Exception exc) {
                    AppGlobals.INSTANCE.logError(exc, null);
                }
            }
            Channel channel = info;
            if (channel != null) {
                host.onChannelSelected.invoke(channel);
            }
        }
    }
}
