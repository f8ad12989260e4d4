/*
 * Scheduled by EventDispatcher.onPosition to put the programme's cached entry, with the playback
 * position, at the front of DisplayHistory.entries. Nothing is recorded when the programme or its
 * cachedEntry is null.
 */
package app.events;

import app.epg.EventRecord;
import app.channels.Programme;
import app.display.DisplayHistory;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaybackCall extends Lambda<Unit> implements Function0<Unit> {
    public final Programme $it;
    public final Long $position;

    public PlaybackCall(Programme it, Long position) {
        super(0);
        $it = it;
        $position = position;
    }

    @Override
    public Unit invoke() {
        Programme programme = $it;
        ValueCall position = new ValueCall($position);
        if (programme != null) {
            EventRecord record = programme.cachedEntry;
            if (record != null) {
                // newest entry first, keeping at most ten
                ArrayList list = new ArrayList<>(10);
                long value = ((Number) position.invoke()).longValue();
                list.add(new DisplayHistory.Entry(record, value));
                // The new entry plus nine old ones gives at most ten. For example, twelve stored
                // entries become the new one followed by the first nine older ones.
                list.addAll(CollectionsKt.take(DisplayHistory.entries, 9));
                DisplayHistory.entries = list;
            }
        }
        return Unit.INSTANCE;
    }
}
