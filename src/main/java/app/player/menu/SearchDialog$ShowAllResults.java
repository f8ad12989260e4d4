/*
 * Action for the "all" entry of the provider sheet that showCategory builds. It hands the
 * category's full result list to the showResults callback without filtering. That callback copies
 * the list before it sorts, so the shared list is not reordered.
 */
package app.player.menu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchDialog$ShowAllResults extends Lambda implements Function0 {
    public final Function1<List<Object>, Unit> showResults;
    public final CopyOnWriteArrayList<Object> results;

    @Override
    public Object invoke() {
        showResults.invoke(results);
        return Unit.INSTANCE;
    }

    public SearchDialog$ShowAllResults(Function1<? super List<Object>, Unit> showResults, CopyOnWriteArrayList<Object> results) {
        super(0);
        this.showResults = (Function1<List<Object>, Unit>) (Function1) showResults;
        this.results = results;
    }
}
