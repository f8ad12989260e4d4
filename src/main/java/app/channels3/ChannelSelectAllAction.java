/*
 * Marks every channel listed for a ChannelManager's category as hidden, then opens a new
 * ChannelManager for that category. Channels come from the shared guide with the same arguments
 * ChannelFilterAction uses, are mapped to cached metadata, and are flipped to hidden where they
 * are not already.
 */
package app.channels3;

import java.util.ArrayList;
import java.util.Iterator;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelSelectAllAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChannelManager $manager;

    public ChannelSelectAllAction(ChannelManager channelManager) {
        super(0);
        this.$manager = channelManager;
    }

    @Override
    public Unit invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        Iterable listPrograms = ChannelGuide.listPrograms$default(ChannelRepository.guide, this.$manager.category, false, true, false, false, 26);
        // Unlike ChannelFilterAction, there is no selection filter; every listed channel is
        // converted to its metadata through getOrCreateChannel.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listPrograms, 10));
        Iterator it = listPrograms.iterator();
        while (it.hasNext()) {
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            arrayList.add(ChannelRepository.cache.getOrCreateChannel((Channel) it.next()));
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ChannelMeta channelMeta = (ChannelMeta) it2.next();
            // Entries whose hide is null or FALSE become TRUE, and entries already hidden are
            // skipped, so a save is scheduled only when something changed.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(channelMeta.hide, Boolean.TRUE)) {
                channelMeta.hide = Boolean.TRUE;
                ChannelRepository channelRepository3 = ChannelRepository.INSTANCE;
                ChannelRepository.cache.channelSaveJob.schedule();
            }
        }
        ChannelManager channelManager2 = this.$manager;
        new ChannelManager(channelManager2.activity, channelManager2.category, null, channelManager2.parent, true, null, 32);
        return Unit.INSTANCE;
    }
}
