package app.player.menu;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Callback for a list of terms, as from VoiceSearchController. Shows them joined with "; " and runs
 * them as one query: ["news", "sport"] reads "news; sport".
 */
public final class SearchDialog$DialogViews$ListUpdate extends Lambda implements Function1 {

    public final SearchDialog searchDialog;

    public SearchDialog$DialogViews$ListUpdate(SearchDialog searchDialog) {
        super(1);
        this.searchDialog = searchDialog;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        // The field text is set before the search starts.
        searchDialog.views.queryField.setText(CollectionsKt.joinToString(list, "; ", "", "", -1, "...", null));
        SearchDialog.access$applyResults(searchDialog, list);
        return Unit.INSTANCE;
    }
}
