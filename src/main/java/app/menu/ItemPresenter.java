package app.menu;

import android.view.LayoutInflater;
import android.view.View;

import androidx.leanback.widget.Presenter;

import app.channels.Category;
import app.widgets.BaseRowPresenter;

/**
 * A category row: its icon, title, description and how many items it holds. Choosing it enters
 * it when it holds something; a long press opens its menu.
 */
public final class ItemPresenter extends BaseRowPresenter {
    public final ChannelMenuPresenter presenter;

    public ItemPresenter(LayoutInflater inflater, ChannelMenuPresenter presenter, int layoutId, ItemViewCreator viewCreator) {
        super(inflater, layoutId, viewCreator);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Category category = (Category) item;
        ChannelMenuPresenter.CounterViewHolder holder = (ChannelMenuPresenter.CounterViewHolder) viewHolder;
        holder.icon.setIcon(category.iconProvider.getValue());
        holder.title.setText(category.title);
        String description = category.descriptionProvider.getValue();
        holder.subtitle.setText(description);
        holder.subtitle.setVisibility(description != null ? View.VISIBLE : View.GONE);
        holder.counter.setText(String.valueOf(category.itemCount()));
        RowClicks.bind(presenter, viewHolder, item);
    }
}
