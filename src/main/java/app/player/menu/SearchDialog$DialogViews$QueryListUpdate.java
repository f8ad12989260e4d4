package app.player.menu;

import java.util.List;

import hb.Function1;
import ib.Lambda;
import xa.Unit;
import ya.CollectionsKt;

/**
 * Like ListUpdate: shows the terms joined with "; " in the field and runs them as one query.
 */
public final class SearchDialog$DialogViews$QueryListUpdate extends Lambda implements Function1 {
    public final SearchDialog searchDialog;

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        searchDialog.views.queryField.setText(CollectionsKt.joinToString$default(list, "; ", null, null, 0, null, null, 62));
        SearchDialog.access$applyResults(searchDialog, list);
        return Unit.INSTANCE;
    }

    public SearchDialog$DialogViews$QueryListUpdate(SearchDialog searchDialog) {
        super(1);
        this.searchDialog = searchDialog;
    }
}
