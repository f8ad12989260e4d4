/*
 * Deferred action that opens one of two menus, chosen by which constructor built it. The channel
 * constructor opens the channel menu for that channel in the player activity. The
 * activity-and-callback constructor opens the main menu with the callback.
 */
package app.player.menu;

import android.app.Activity;

import app.channels.Channel;
import app.channels3.ChannelMenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final Activity $activity;
    public final Function0<Unit> $callback;
    public final Channel channel;
    public final PlayerActivity activity;

    /**
     * Leaves channel null, so invoke opens the main menu.
     */
    public ShowDialogAction(Activity activity, Function0<Unit> function0) {
        super(0);
        this.$activity = activity;
        this.$callback = function0;
        this.channel = null;
        this.activity = null;
    }

    /**
     * The player activity is also stored as $activity, and the callback stays null.
     */
    public ShowDialogAction(Channel channel, PlayerActivity playerActivity) {
        super(0);
        this.$activity = playerActivity;
        this.$callback = null;
        this.channel = channel;
        this.activity = playerActivity;
    }

    @Override
    public Object invoke() {
        // A non-null channel is the only thing that selects the channel menu.
        if (channel != null) {
            ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, channel, activity, null, null, null, 28);
            return Unit.INSTANCE;
        }
        MainMenuBuilder.showMenu$default(MainMenuBuilder.INSTANCE, this.$activity, this.$callback, null, false, 12);
        return Unit.INSTANCE;
    }
}
