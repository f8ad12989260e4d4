/*
 * The programme is mapped to its channel by looking up programme.channelId in the guide, and the
 * channel then goes to the presenter's onItemClick.
 */
package app.menu;

import android.view.View;

import app.channels.Channel;
import app.channels.Programme;
import app.events.ChannelGuide;
import app.events.ChannelRepository;

/** A long press on an archived programme opens the menu of its channel. */
public final class ProgrammeLongClick implements View.OnLongClickListener {
    public final ChannelMenuPresenter presenter;
    public final Programme programme;

    public ProgrammeLongClick(ChannelMenuPresenter presenter, Programme programme) {
        this.presenter = presenter;
        this.programme = programme;
    }

    @Override
    public boolean onLongClick(View view) {
        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, programme.channelId, null, 2);
        // If the guide no longer has the programme's channel, the long press does nothing.
        if (channel != null) {
            presenter.onItemClick(channel);
        }
        // True is returned even then, so the long press is consumed and no ordinary click follows.
        return true;
    }
}
