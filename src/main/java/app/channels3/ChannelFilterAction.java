/*
 * Unhides the channels of a ChannelManager's category whose numbers match a lazily supplied
 * selection, then opens a new ChannelManager for the same category. Channels come from the shared
 * guide, are filtered by the selection, mapped to their cached metadata, and, where marked hidden,
 * set visible with a save scheduled. The selection is read through the Lazy each time it is
 * needed, so its value is computed at most once.
 */
package app.channels3;

import java.util.ArrayList;
import java.util.Iterator;

import app.channels.Channel;
import app.events.ChannelGuide;
import app.events.ChannelMeta;
import app.events.ChannelRepository;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelFilterAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChannelManager $manager;
    public final Lazy<int[]> $selection$delegate;

    public ChannelFilterAction(ChannelManager channelManager, Lazy<int[]> lazy) {
        super(0);
        this.$manager = channelManager;
        this.$selection$delegate = lazy;
    }

    @Override
    public Unit invoke() {
        ChannelRepository channelRepository = ChannelRepository.INSTANCE;
        Iterable listPrograms = ChannelGuide.listPrograms$default(ChannelRepository.guide, this.$manager.category, false, true, false, false, 26);
        Lazy<int[]> lazy = this.$selection$delegate;
        ArrayList arrayList = new ArrayList();
        for (Object t : listPrograms) {
            boolean z = false;
            // An empty selection array lets every channel through; otherwise kotlin.collections.ArraysKt.contains decides by
            // the channel number.
            if (lazy.getValue().length == 0 || kotlin.collections.ArraysKt.contains(lazy.getValue(), ((Channel) t).number)) {
                z = true;
            }
            if (z) {
                arrayList.add(t);
            }
        }
        // The target list is presized from the filtered count, and each kept channel is then
        // mapped to its metadata through the cache's getOrCreateChannel.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ChannelRepository channelRepository2 = ChannelRepository.INSTANCE;
            arrayList2.add(ChannelRepository.cache.getOrCreateChannel((Channel) it.next()));
        }
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            ChannelMeta channelMeta = (ChannelMeta) it2.next();
            // Only entries whose hide is exactly TRUE change; null or FALSE stay as they are, and
            // a save is scheduled once for each changed entry.
            if (kotlin.jvm.internal.Intrinsics.areEqual(channelMeta.hide, Boolean.TRUE)) {
                channelMeta.hide = Boolean.FALSE;
                ChannelRepository channelRepository3 = ChannelRepository.INSTANCE;
                ChannelRepository.cache.channelSaveJob.schedule();
            }
        }
        ChannelManager channelManager2 = this.$manager;
        // The new manager takes the current one's activity, category and parent, with true in the
        // fifth position; the instance is not kept here.
        new ChannelManager(channelManager2.activity, channelManager2.category, null, channelManager2.parent, true, null, 32);
        return Unit.INSTANCE;
    }
}
