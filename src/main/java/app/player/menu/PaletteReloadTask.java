package app.player.menu;

import app.events.ChannelRepository;

public final class PaletteReloadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

public final ItemMenu menu;
public final long paletteId;

    public PaletteReloadTask(ItemMenu menu, long paletteId) {
    super(0);
    this.menu = menu;
    this.paletteId = paletteId;
}

    @Override
    public Object invoke() {
        // Order: apply the shift (paletteId, in ms) to the running player, pass it in a ValueSetter
        // to the current channel's entry, then open the audio shift menu.
        this.menu.playerContext.activity.getPlayer().onStartPosition(this.paletteId);
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        ChannelRepository.cache.getOrCreateChannel(this.menu.playerContext.channel).update(new ValueSetter(this.paletteId));
        ItemMenu.showAudioShiftMenu(this.menu);
        return kotlin.Unit.INSTANCE;
    }
}
