/*
 * Long-click action for a channel shortcut slot. It resolves the channel named by the bound pref
 * in ChannelRepository.guide and, when one is found, shows ChannelMenu's default menu for that
 * channel over the given activity.
 */
package app.launcher;

import android.app.Activity;

import app.channels.Channel;
import app.channels3.ChannelMenu;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.player.HomeFragment;
import app.prefs.BooleanPref;

public final class ChannelLongClickAction extends Lambda implements Function2 {
    public final BooleanPref prefLambda;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;

        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, prefLambda.getValue(), null, 2);
        // A pref value that matches no channel leaves the long click without any effect.
        if (channel != null) {
            ChannelMenu.showDefaults$default(ChannelMenu.INSTANCE, channel, activity, null, null, null, 28);
        }
        return Unit.INSTANCE;
    }

    public ChannelLongClickAction(BooleanPref pref) {
        super(2);
        this.prefLambda = pref;
    }
}
