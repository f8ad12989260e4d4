package app.player.menu;

import app.functions.Function1;
import app.lang.Pair;
import app.runtime.LambdaBase;
import app.text.StringExt;
import app.text.StringExt2;
import app.text.StringExt3;

public final class RemainderMapper extends LambdaBase implements Function1 {
    public final String query;

    public RemainderMapper(String str) {
        super(1);
        this.query = str;
    }

    /**
     * Returns the character right after the first occurrence of the query. "News 24" with "Ne"
     * gives "w"; with "24" the rest is empty, giving null.
     */
    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        int yIndex = 0;
        if (!(query.length() == 0)) {
            yIndex = StringExt2.indexOf((CharSequence) pair.first, query, 0, true, 2);
        }
        String suffix = ((String) pair.first).substring(query.length() + yIndex);
        return StringExt.isBlank(suffix) ? null : StringExt3.take(suffix, 1);
    }
}
