package app.menu;

import androidx.leanback.widget.Presenter;

/**
 * The clicks of a browser row: choosing a selectable row runs the browser's action for it, a long
 * press its menu; gaining the focus tells the browser.
 */
public final class RowClicks {
    private RowClicks() {
    }

    public static void bind(ChannelMenuPresenter presenter, Presenter.ViewHolder holder, Object item) {
        holder.view.setOnClickListener(view -> {
            if (presenter.isSelectable(item)) {
                presenter.onItemAction(item);
            }
        });
        holder.view.setOnLongClickListener(view -> {
            presenter.onItemClick(item);
            return true;
        });
        holder.view.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                presenter.focus(item);
            }
        });
    }
}
