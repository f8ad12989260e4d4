/*
 * One click listener class serves two uses, chosen by kind. Kind 0 closes a dialog and then runs a
 * player key action on the controller's playback with ChannelItem.NONE. Any other kind shows the
 * channel from a channel context through a presenter. v1 and v2 hold the two objects that each
 * case casts, so the kind passed to the constructor must match the objects given with it, or the
 * casts fail.
 */
package app.player.menu;

import android.app.Dialog;
import android.view.View;

import app.channels2.ChannelContext;
import app.channels2.ChannelPresenter;
import app.display.PlaybackController;
import app.display.PlayerKeyHandler;
import app.channels.Channel;
import app.settings.ChannelItem;
import app.util.PlayerHolder;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object v1;
    public final Object v2;

    public ClickHandler(Object v1, Object v2, int kind) {
        this.kind = kind;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = (Dialog) this.v1;
                PlayerHolder playerHolder = (PlayerHolder) this.v2;

                // The dialog is dismissed before the key action runs.
                dialog.dismiss();
                PlayerKeyHandler.invokeAction(((PlaybackController) playerHolder.controller).activity.getPlayback(), ChannelItem.NONE, null, 2);
                return;
            }
            default: {
                ChannelContext channelContext = (ChannelContext) this.v1;
                ChannelPresenter presenter = (ChannelPresenter) this.v2;
                Channel c = channelContext.channel;
                // If the context has no channel, the click does nothing.
                if (c != null) {
                    presenter.showChannel(presenter.context.selection, c);
                }
                return;
            }
        }
    }
}
