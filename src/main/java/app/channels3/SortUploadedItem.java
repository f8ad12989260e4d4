/*
 * Sheet-entry action that reports the sort key "upl" to its selection callback;
 * SortMenuClickHandler attaches it to the sort_order_uploaded entry.
 */
package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortUploadedItem extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<String, Unit> $onSelected;

    public SortUploadedItem(Function1<? super String, Unit> function1) {
        super(0);
        this.$onSelected = (Function1<String, Unit>) function1;
    }

    @Override
    public Unit invoke() {
        this.$onSelected.invoke("upl");
        return Unit.INSTANCE;
    }
}
