/*
 * Opens a text input dialog titled with the localized rename string and prefilled with the group's
 * current name. The dialog gets a DismissCallback for the state and a RenameAction that receives
 * the entered text. The same channels list and group object are passed through, so the rename
 * edits and saves the list the caller holds.
 */
package app.settings;

import app.events.ChannelGroup;
import app.player.AppBase;
import app.player.menu.TextInputDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

import java.util.ArrayList;

public final class RenameDialogAction extends Lambda implements Function0 {
    public final ChannelGroup channel;
    public final GuideState state;
    public final ArrayList<ChannelGroup> channels;

    @Override
    public Object invoke() {
        String title = AppBase.getInstance().getString(R.string.ch_manage_rename);
        TextInputDialog dialog = new TextInputDialog(title, false, false, 6);
        TextInputDialog.resetInput$default(dialog, this.channel.name, null, 2);
        GuideState state = this.state;
        dialog.show(state.activity, new DismissCallback(state), new RenameAction(this.state, this.channel, this.channels));
        return Unit.INSTANCE;
    }

    public RenameDialogAction(ChannelGroup channel, GuideState state, ArrayList<ChannelGroup> channels) {
        super(0);
        this.channel = channel;
        this.state = state;
        this.channels = channels;
    }
}
