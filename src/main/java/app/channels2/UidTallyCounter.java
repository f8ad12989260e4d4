/*
 * Adds one per channel to the caller's SparseIntArray entry for that channel's number, starting
 * from 0. ChannelDiffReporter uses it to build fresh per-id counts across the guide.
 */
package app.channels2;

import android.util.SparseIntArray;

import app.channels.Channel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class UidTallyCounter extends Lambda implements Function1 {
    public final SparseIntArray counts;

    public UidTallyCounter(SparseIntArray sparseIntArray) {
        super(1);
        this.counts = sparseIntArray;
    }

    @Override
    public Object invoke(Object o) {
        Channel channel2 = (Channel) o;
        this.counts.put(channel2.number, this.counts.get(channel2.number, 0) + 1);
        return Unit.INSTANCE;
    }
}
