/*
 * Counts channels per id across the whole guide and compares each playlist's new count with the
 * earlier snapshot held in counts. For each playlist whose count changed, it posts one
 * ChannelChangeNotifier to the main handler. The snapshot is only read here, so repeated calls
 * report against the same baseline.
 */
package app.channels2;

import android.util.SparseIntArray;

import app.common.AppGlobals;

import kotlin.Unit;

import app.events.ChannelGuide;
import app.events.ChannelRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.launch.PlaylistRepository;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ChannelDiffReporter extends Lambda implements Function0 {
    public final SparseIntArray counts;
    public final Function1<String, Unit> callback;

    public ChannelDiffReporter(SparseIntArray sparseIntArray, Function1<? super String, Unit> callback) {
        super(0);
        this.counts = sparseIntArray;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public Object invoke() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ChannelGuide.forEachProgramOrAll$default(ChannelRepository.guide, null, new UidTallyCounter(sparseIntArray), 1);
        Iterable playlists = PlaylistRepository.INSTANCE.getPlaylists(true);
        SparseIntArray sparseIntArray2 = this.counts;
        Function1<String, Unit> callback = this.callback;
        Iterator it = playlists.iterator();
        while (it.hasNext()) {
            PlaylistRepository.Playlist playlist = (PlaylistRepository.Playlist) it.next();
            // An id missing from either array reads as 0, so a playlist with no snapshot entry and
            // 4 counted channels gives old 0, new 4 and delta +4.
            int i = sparseIntArray2.get(playlist.id, 0);
            int i2 = sparseIntArray.get(playlist.id, 0);
            int i3 = i2 - i;
            if (i != i2) {
                // The old count goes into the notifier's uid slot, so old 10 and new 7 print as
                // "10-3".
                ChannelChangeNotifier channelChangeNotifier = new ChannelChangeNotifier((WeakReference) null, (WeakReference) null, (WeakReference) null, callback, i, i3, playlist);
                // The delay is -1, which is not above zero, so each notifier is posted to run at
                // once.
                Number valueOf = -1;
                if (valueOf.longValue() <= 0) {
                    AppGlobals.mainHandler.getValue().post(channelChangeNotifier);
                } else {
                    AppGlobals.mainHandler.getValue().postDelayed(channelChangeNotifier, valueOf.longValue());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
