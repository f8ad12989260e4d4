/*
 * Saves a list of strings under the name of the given NamedKey. DataFileStore.save receives
 * WriteStringListAction, which writes the whole list with writeStrings.
 */
package app.backup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendListAction extends Lambda implements Function0 {
    public final DataFileStore.NamedKey callback;
    public final List<String> values;

    @Override
    public Object invoke() {
        DataFileStore.save(DataFileStore.instance, this.callback.name, new WriteStringListAction(this.values));
        return Unit.INSTANCE;
    }

    public SendListAction(DataFileStore.NamedKey callback, List<String> values) {
        super(0);
        this.callback = callback;
        this.values = values;
    }
}
