/*
 * Saves the holder's favorites to the "f_vodfav" data file through DataFileStore, with
 * VersionedListWriter producing the contents.
 */
package app.backup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreAction extends Lambda implements Function0 {
    public final StringSetHolder store;

    @Override
    public Object invoke() {
        DataFileStore dataFileStore = DataFileStore.instance;
        DataFileStore.save(dataFileStore, "f_vodfav", new VersionedListWriter(store));
        return Unit.INSTANCE;
    }

    public StoreAction(StringSetHolder stringSetHolder) {
        super(0);
        this.store = stringSetHolder;
    }
}
