package app.channels2;

import android.util.SparseIntArray;

import channels.Channel;

import core.VoidResult;

import functions.OneArgFunction;

import runtime.LambdaBase;

public final class UidTallyCounter extends LambdaBase implements OneArgFunction {
    public final SparseIntArray counts;

    public UidTallyCounter(SparseIntArray sparseIntArray) {
        super(1);
        this.counts = sparseIntArray;
    }

    @Override
    public Object invoke(Object o) {
        Channel channel2 = (Channel) o;
        // Tallies channels per number. A number not seen yet starts from 0, so the array may be
        // shared across calls.
        this.counts.put(channel2.number, this.counts.get(channel2.number, 0) + 1);
        return VoidResult.INSTANCE;
    }
}
