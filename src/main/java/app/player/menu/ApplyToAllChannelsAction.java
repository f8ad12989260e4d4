/*
 * Writes one value into the stored settings of each channel returned by the guide's
 * listPrograms$default. Each channel's cached meta is updated through a SetChannelNumberAction,
 * which stores number as the audio delay, or clears it when number is 0.
 */
package app.player.menu;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class ApplyToAllChannelsAction extends Lambda implements Function0 {

    /**
     * The value passed to the constructor as difference; 0 makes each channel's audio delay null
     * rather than 0.
     */
    public final long number;

    @Override
    public Object invoke() {
        ChannelRepository repository = ChannelRepository.INSTANCE;
        Iterator<Channel> iterator = ChannelGuide.listPrograms$default(ChannelRepository.guide, null, false, false, false, false, 31).iterator();
        long l = number;
        while (iterator.hasNext()) {
            Channel channel = iterator.next();
            ChannelRepository.cache.getOrCreateChannel(channel).update(new SetChannelNumberAction(l));
        }
        return Unit.INSTANCE;
    }

    public ApplyToAllChannelsAction(long difference) {
        super(0);
        this.number = difference;
    }
}
