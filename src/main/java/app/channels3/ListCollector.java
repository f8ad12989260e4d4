/*
 * Appends each value it is invoked with to the captured list. The caller keeps the list and reads
 * it once iteration is over.
 */
package app.channels3;

import java.util.ArrayList;

import app.channels.Channel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListCollector extends Lambda implements Function1 {
    public final ArrayList<Channel> $items;

    public ListCollector(ArrayList<Channel> arrayList) {
        super(1);
        this.$items = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-Channel value. Duplicates are kept, and
        // arrival order is preserved.
        this.$items.add((Channel) obj);
        return Unit.INSTANCE;
    }
}
