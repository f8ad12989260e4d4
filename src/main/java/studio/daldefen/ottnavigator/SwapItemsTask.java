/*
 * Deferred reorder of two channels in a StudioActivity. invoke swaps the entries at fromIndex and
 * toIndex in its channel list, then lays the channels out again and updates their labels.
 * Collections.swap throws IndexOutOfBoundsException if either index is out of range.
 */
package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.Collections;

import kotlin.Unit;

public final class SwapItemsTask extends Lambda implements Function0 {
    public final StudioActivity activity;
    public final int fromIndex;
    public final int toIndex;

    public SwapItemsTask(StudioActivity studioActivity, int i, int i2) {
        super(0);
        this.activity = studioActivity;
        this.fromIndex = i;
        this.toIndex = i2;
    }

    @Override
    public Object invoke() {
        Collections.swap(this.activity.channels, this.fromIndex, this.toIndex);
        // Both run after the swap, so layout and labels already see the new order.
        this.activity.relayoutChannels();
        this.activity.updateChannelLabels();
        return Unit.INSTANCE;
    }
}
