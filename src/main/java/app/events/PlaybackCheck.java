/*
 * Maps a channel to 1 or 2 by checking the programmes ProgrammeGuide returns for it, loaded with
 * the admits flag, against the ill callback. An empty programme list yields 1.
 */
package app.events;

import app.channels.Channel;
import app.epg.EventRecord;
import app.channels.Programme;
import app.common.AppGlobals;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackCheck extends Lambda<Integer> implements Function1<Channel, Integer> {
    public final boolean $admits;
    public final Function1<EventRecord, Integer> $ill;

    public PlaybackCheck(boolean admits, Function1<? super EventRecord, Integer> ill) {
        super(1);
        $admits = admits;
        $ill = (Function1<EventRecord, Integer>) ill;
    }

    /**
     * Returns 2 as soon as the callback returns 2 for a programme that is not airing now, else 1.
     */
    @Override
    public Integer invoke(Channel it) {
        Iterator iterator = ProgrammeGuide.getProgrammes$default(ProgrammeGuide.INSTANCE, it, null, $admits, 2).iterator();
        while (iterator.hasNext()) {
            Programme programme = (Programme) iterator.next();
            long start = programme.getStartMillis();
            long end = programme.getEndMillis();
            // The current time is recomputed for each programme and shifted by
            // AppGlobals.timeOffset, the same adjusted clock that RestrictedCode uses.
            long now = System.currentTimeMillis() + AppGlobals.timeOffset;
            // Both ends are inclusive: a programme counts as current at exactly its end
            // millisecond, so the callback is not asked about it then.
            boolean current = start <= now && now <= end;
            if (!current && ((Number) $ill.invoke(programme.toEntry())).intValue() == 2) {
                return 2;
            }
        }
        return 1;
    }
}
