package app.player.menu;

import app.functions.Function1;
import app.lang.Pair;
import app.runtime.LambdaBase;

public final class LongerThanFilter extends LambdaBase implements Function1 {
    public final String query;

    public LongerThanFilter(String str) {
        super(1);
        this.query = str;
    }

    /**
     * Keeps only items whose name is longer than the query, so a next character can exist.
     */
    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        boolean invoke = ((String) pair.first).length() > query.length();
        return invoke;
    }
}
