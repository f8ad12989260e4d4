/*
 * Row-holder factory passed to BaseRowPresenter by ResultsPresenter. It wraps each inflated row
 * View in an inner ResultViewHolder tied to this dialog.
 */
package app.player.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchDialog$ResultsPresenter$HolderFactory extends Lambda implements Function1 {
    public final SearchDialog searchDialog;

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        return searchDialog.new ResultViewHolder(view);
    }

    public SearchDialog$ResultsPresenter$HolderFactory(SearchDialog searchDialog) {
        super(1);
        this.searchDialog = searchDialog;
    }
}
