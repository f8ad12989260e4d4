/*
 * A sequence predicate that keeps pairs whose label is strictly longer than the query, so a label
 * equal in length can never supply a next character. It returns a boxed Boolean.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;

public final class LongerThanFilter extends Lambda implements Function1 {
    public final String query;

    public LongerThanFilter(String str) {
        super(1);
        this.query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        boolean invoke = ((String) pair.getFirst()).length() > query.length();
        return invoke;
    }
}
