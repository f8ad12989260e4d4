package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The subtitle of the search results: the query searched for. */
public final class SearchQuerySubtitle extends Lambda implements Function1 {
    public final String query;

    public SearchQuerySubtitle(String query) {
        super(1);
        this.query = query;
    }

    @Override
    public Object invoke(Object state) {
        return query;
    }
}
