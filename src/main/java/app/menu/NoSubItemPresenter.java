/*
 * Binds channel rows and channel-group rows into a CounterViewHolder, then passes the row to
 * RowClicks.bind with the owning ChannelMenuPresenter so that its clicks reach that presenter.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.widgets.BaseRowPresenter;

/**
 * A row that is neither a category nor a programme: a channel (its logo and name) or a group of
 * channels (its title and how many it holds).
 */
public final class NoSubItemPresenter extends BaseRowPresenter {
    public final ChannelMenuPresenter presenter;

    public NoSubItemPresenter(LayoutInflater inflater, ChannelMenuPresenter presenter, int layoutId, ItemViewCreator viewCreator) {
        super(inflater, layoutId, viewCreator);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        ChannelMenuPresenter.CounterViewHolder holder = (ChannelMenuPresenter.CounterViewHolder) viewHolder;
        // The subtitle is hidden for both kinds of row.
        holder.subtitle.setVisibility(View.GONE);
        if (item instanceof Channel) {
            Channel channel = (Channel) item;
            holder.icon.setChannel(channel);
            holder.title.setText(channel.getDisplayName());
            // The counter is cleared because holders are reused; a channel row drawn in a holder
            // that showed a group would otherwise keep the group's count.
            holder.counter.setText(null);
        } else {
            // Any row that is not a Channel is cast to CategoryItem, so any other type throws
            // ClassCastException.
            CategoryItem group = (CategoryItem) item;
            holder.icon.setIcon(group.genre != null ? group.genre.icon : null);
            holder.title.setText(group.title);
            // A group without a children list gets an empty counter rather than 0.
            holder.counter.setText(group.children != null ? String.valueOf(group.children.size()) : null);
        }
        RowClicks.bind(presenter, viewHolder, item);
    }
}
