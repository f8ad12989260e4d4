/*
 * Maps a (label, value) pair to the first character that follows the first case-insensitive
 * occurrence of the query in the label. It returns null when only whitespace or nothing follows,
 * and an empty query yields the label's first character.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class RemainderMapper extends Lambda implements Function1 {
    public final String query;

    public RemainderMapper(String str) {
        super(1);
        this.query = str;
    }

    @Override
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        int yIndex = 0;
        if (!(query.length() == 0)) {
            yIndex = StringsKt.indexOf((CharSequence) pair.getFirst(), query, 0, true);
        }
        // Callers pass only labels that contain the query, which LetterSearchDialog's filter
        // ensures. For query "lo", "Lola" gives "l" while "Hello" leaves "" and gives null.
        String suffix = ((String) pair.getFirst()).substring(query.length() + yIndex);
        return StringsKt.isBlank(suffix) ? null : StringsKt.take(suffix, 1);
    }
}
