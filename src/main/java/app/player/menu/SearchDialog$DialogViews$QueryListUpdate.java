/*
 * Takes a list of search terms, shows them in the query field joined with "; " and runs them
 * together through applyResults. For ["rock", "jazz"] the field reads "rock; jazz". The text is
 * set first because updateCounts reads the field to decide on the no-data view.
 */
package app.player.menu;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SearchDialog$DialogViews$QueryListUpdate extends Lambda implements Function1 {
    public final SearchDialog searchDialog;

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        searchDialog.views.queryField.setText(CollectionsKt.joinToString(list, "; ", "", "", -1, "...", null));
        SearchDialog.access$applyResults(searchDialog, list);
        return Unit.INSTANCE;
    }

    public SearchDialog$DialogViews$QueryListUpdate(SearchDialog searchDialog) {
        super(1);
        this.searchDialog = searchDialog;
    }
}
