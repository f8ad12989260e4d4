/*
 * Runs one query string. It puts the string in the query field unchanged and searches it as a
 * one-element list through applyResults. The setText comes first so the field is already filled
 * when applyResults refreshes the counts.
 */
package app.player.menu;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchDialog$DialogViews$SingleQueryUpdate extends Lambda implements Function0 {

    public final SearchDialog searchDialog;
    public final String query;

    public SearchDialog$DialogViews$SingleQueryUpdate(SearchDialog searchDialog, String query) {
        super(0);
        this.searchDialog = searchDialog;
        this.query = query;
    }

    @Override
    public Object invoke() {
        searchDialog.views.queryField.setText(query);
        SearchDialog.access$applyResults(searchDialog, Collections.singletonList(query));
        return Unit.INSTANCE;
    }
}
