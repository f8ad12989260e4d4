/*
 * Click handler on a provider entry that asks the channel list model to update with a category, a
 * channel and a shared callback holder.
 */
package app.player.menu;

import android.view.View;

import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.jvm.internal.Ref;

public final class ProviderClickListener implements View.OnClickListener {
    public final ChannelListModel controller;
    public final CategoryItem $provider;
    public final Channel $source;
    public final Ref.ObjectRef $callback;

    public ProviderClickListener(ChannelListModel channelListModel, CategoryItem categoryItem, Channel channel, Ref.ObjectRef callback) {
        this.controller = channelListModel;
        this.$provider = categoryItem;
        this.$source = channel;
        this.$callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the holder at click time, so a value assigned after this
        // listener was built is the one used.
        ChannelListModel.update(this.controller, this.$provider, this.$source, this.$callback.element, false, null, 24);
    }
}
