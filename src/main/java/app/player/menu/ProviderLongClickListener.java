/*
 * Long-click handler that passes a provider category to the channel list model.
 */
package app.player.menu;

import android.view.View;

import app.channels.CategoryItem;

public final class ProviderLongClickListener implements View.OnLongClickListener {
    public final ChannelListModel controller;
    public final CategoryItem provider;

    public ProviderLongClickListener(ChannelListModel channelListModel, CategoryItem categoryItem) {
        this.controller = channelListModel;
        this.provider = categoryItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The model's answer is returned unchanged, and true marks the long click as consumed.
        return this.controller.handleLongClick(this.provider);
    }
}
