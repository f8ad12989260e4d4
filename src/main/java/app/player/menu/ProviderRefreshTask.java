package app.player.menu;

import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs as a no-argument callback that applies the scale given by channelId to the channel being
 * played.
 */
public final class ProviderRefreshTask extends Lambda implements Function0 {
    public final ItemMenu controller;
    public final int channelId;

    @Override
    public Object invoke() {
        // The scale is queued for the current channel first, then the player applies it and the
        // scale menu reopened to show the change.
        ChannelRepository.cache.getOrCreateChannel(controller.playerContext.channel).update(new ScaleSetter(channelId));
        controller.playerContext.activity.getPlayer().applyVideoScale();
        ItemMenu.showScaleXMenu(controller);
        return Unit.INSTANCE;
    }

    public ProviderRefreshTask(ItemMenu controller, int channelId) {
        super(0);
        this.controller = controller;
        this.channelId = channelId;
    }
}
