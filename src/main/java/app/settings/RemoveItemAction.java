/*
 * Removes one channel group from a shared list, saves the remaining groups to the channels setting
 * as text joined with semicolons, and then asks GuideRefresher to refresh with the captured state.
 */
package app.settings;

import app.events.ChannelGroup;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class RemoveItemAction extends Lambda implements Function0 {
    public final ArrayList<ChannelGroup> channels;
    public final ChannelGroup channel;
    public final GuideState state;

    @Override
    public Object invoke() {
        // The list is changed in place and remove drops only the first equal element; with no
        // match the list is unchanged but still saved.
        channels.remove(channel);
        // A limit of -1 means no truncation, so every group's toString is joined and the "..."
        // marker is never added.
        String joined = kotlin.collections.CollectionsKt.joinToString(channels, ";", "", "", -1, "...", null);
        AppSettings2.options.set(AppSettings2.channelsSetting, AppUtils.trimToNull(joined), false);
        GuideRefresher.refresh(state);
        return Unit.INSTANCE;
    }

    public RemoveItemAction(ArrayList<ChannelGroup> channels, ChannelGroup channel, GuideState state) {
        super(0);
        this.channels = channels;
        this.channel = channel;
        this.state = state;
    }
}
