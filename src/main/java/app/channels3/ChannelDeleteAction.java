/*
 * Deferred action that opens ChannelOpener's screen for one category item and gives it only a
 * completion callback.
 */
package app.channels3;

import android.app.Activity;

import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelDeleteAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity $activity;
    public final CategoryItem $channel;
    public final Function0<Unit> $onDone;

    public ChannelDeleteAction(CategoryItem channel, Activity activity, Function0<Unit> function0) {
        super(0);
        this.$channel = channel;
        this.$activity = activity;
        this.$onDone = function0;
    }

    @Override
    public Unit invoke() {
        ChannelOpener channelOpener = ChannelOpener.INSTANCE;
        // Passing null as the last argument leaves ChannelOpener without a confirm callback,
        // unlike ChannelConfirmAction, which forwards one in that position.
        channelOpener.show(this.$channel, this.$activity, this.$onDone, null);
        return Unit.INSTANCE;
    }
}
