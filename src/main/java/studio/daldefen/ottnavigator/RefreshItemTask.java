/*
 * Deferred call that, when invoked, asks the captured StudioActivity to show the channel menu for
 * the stored position and ChannelView. It holds strong references to both for as long as the task
 * itself is kept.
 */
package studio.daldefen.ottnavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import views.ChannelView;

public final class RefreshItemTask extends Lambda implements Function0 {
    public final StudioActivity activity;
    public final ChannelView entry;
    public final int position;

    public RefreshItemTask(StudioActivity studioActivity, int i, ChannelView channelView) {
        super(0);
        this.activity = studioActivity;
        this.position = i;
        this.entry = channelView;
    }

    @Override
    public Object invoke() {
        this.activity.showChannelMenu(this.position, this.entry);
        return Unit.INSTANCE;
    }
}
