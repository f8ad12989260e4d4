/*
 * Deferred action that opens ChannelOpener's screen for one category item in the given activity,
 * passing both a cancel and a confirm callback; it does nothing beyond forwarding the four values
 * captured at construction.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final CategoryItem $channel;
    public final Function0<Unit> $onCancel;
    public final Function1<CategoryItem, Unit> $onConfirm;

    public ChannelConfirmAction(CategoryItem channel, Activity activity, Function0<Unit> function0, Function1<? super CategoryItem, Unit> function1) {
        super(0);
        this.$channel = channel;
        this.$activity = activity;
        this.$onCancel = function0;
        // Stored as Function1<CategoryItem, Unit> to match the type ChannelOpener.show is called
        // with; a function that accepts any supertype of CategoryItem also accepts a CategoryItem.
        this.$onConfirm = (Function1<CategoryItem, Unit>) function1;
    }

    @Override
    public Unit invoke() {
        ChannelOpener channelOpener = ChannelOpener.INSTANCE;
        // The confirm callback is forwarded too.
        channelOpener.show(this.$channel, this.$activity, this.$onCancel, this.$onConfirm);
        return Unit.INSTANCE;
    }
}
