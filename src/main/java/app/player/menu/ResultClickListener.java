package app.player.menu;

import android.view.View;

/**
 * A click on a search result opens it (SearchDialog.onItemClicked). mask is Kotlin's default-argument
 * mask and selects nothing here.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final SearchDialog dialog;
    public final Object item;

    public ResultClickListener(SearchDialog dialog, Object item, int mask) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        SearchDialog.onItemClicked(this.dialog, this.item);
    }
}
