package app.player.menu;

import android.view.View;

/**
 * A result filter of the search dialog: shows the results of its category. byPlaylist lets results
 * from several playlists go through the playlist picker first.
 */
public final class CategoryFilterClickListener implements View.OnClickListener {
    public final SearchDialog dialog;
    public final String category;
    public final boolean byPlaylist;

    public CategoryFilterClickListener(SearchDialog dialog, String category, boolean byPlaylist) {
        this.dialog = dialog;
        this.category = category;
        this.byPlaylist = byPlaylist;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.showCategory(this.category, this.byPlaylist);
    }
}
