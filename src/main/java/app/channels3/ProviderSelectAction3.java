/*
 * Calls the stored onSelect callback with the fixed string "prov" each time it is invoked, then
 * returns Unit.
 */
package app.channels3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProviderSelectAction3 extends Lambda implements Function0 {
    public final Function1<String, Unit> onSelect;

    public ProviderSelectAction3(Function1<? super String, Unit> onSelect) {
        super(0);
        this.onSelect = (Function1<String, Unit>) onSelect;
    }

    @Override
    public Object invoke() {
        onSelect.invoke("prov");
        return Unit.INSTANCE;
    }
}
