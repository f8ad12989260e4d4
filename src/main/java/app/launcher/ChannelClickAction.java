/*
 * Click action for a channel shortcut slot. It resolves the channel named by the bound pref,
 * builds a breadcrumb trail of the source category followed by the channel, and starts playback
 * through PlaybackController with the activity.
 */
package app.launcher;

import android.app.Activity;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.display.PlaybackController;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Unit;
import app.player.HomeFragment;
import app.prefs.BooleanPref;

public final class ChannelClickAction extends Lambda implements Function2 {
    /**
     * Holds the key of the slot's channel. ChannelItem gives this same pref to the long-click
     * action and the updater as well.
     */
    public final BooleanPref prefLambda;

    @Override
    public Object invoke(Object p1, Object p2) {
        Activity activity = (Activity) p1;
        HomeFragment handler = (HomeFragment) p2;

        // A null result, meaning no channel matches the pref value, makes the click do nothing.
        Channel channel = ChannelGuide.findProgram$default(ChannelRepository.guide, prefLambda.getValue(), null, 2);
        if (channel != null) {
            // Hidden channels are played from the favorites category
            CategoryItem source;
            // The favorites category is a Lazy and is resolved only when a hidden channel needs
            // it.
            if (ChannelRepository.cache.isHidden(channel)) {
                source = (CategoryItem) ((Lazy) CategoryHandler.favoriteCategory).getValue();
            } else {
                source = channel.category;
            }
            Breadcrumbs breadcrumbs = new Breadcrumbs();
            // When source is null, a Crumb built from 1 and channel.category is still added
            // directly, so the channel crumb always has a first entry before it.
            if (source != null) {
                android.support.v4.media.b_2.f(1, source, breadcrumbs.crumbs);
            } else {
                breadcrumbs.crumbs.add(new Breadcrumbs.Crumb(1, channel.category));
            }
            android.support.v4.media.b_2.f(2, channel, breadcrumbs.crumbs);
            PlaybackController.Companion.startPlayback(PlaybackController.companion, activity, 0, channel, null,
                    breadcrumbs, 0L, null, false, false, 0, 992);
        }
        return Unit.INSTANCE;
    }

    public ChannelClickAction(BooleanPref pref) {
        super(2);
        this.prefLambda = pref;
    }
}
