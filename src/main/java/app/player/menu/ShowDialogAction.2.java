package app.player.menu;

import app.channels.Channel;
import app.channels3.ChannelMenu;
import hb.Function0;
import ib.Lambda;
import studio.daldefen.ottnavigator.PlayerActivity;
import xa.Unit;

public final class ShowDialogAction extends Lambda implements Function0
{
    public final Channel channel;

    public final PlayerActivity activity;

    /**
     * The channel and activity are fixed at construction. Every invoke opens ChannelMenu's
     * defaults for that same pair.
     */
    public ShowDialogAction(Channel channel, PlayerActivity playerActivity)
    {
        super(0);
        this.channel = channel;
        this.activity = playerActivity;
    }

    public final Object invoke()
    {
        ChannelMenu.showDefaults(ChannelMenu.INSTANCE, channel, activity, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
