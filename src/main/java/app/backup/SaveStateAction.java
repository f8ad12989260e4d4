/*
 * Saves the held entries under the key "vsgst" through DataFileStore.save, with ArchiveCheck
 * wrapping the list as the payload to write.
 */
package app.backup;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveStateAction extends Lambda implements Function0 {
    public final List<FavoriteEntry> entries;

    @Override
    public Object invoke() {
        DataFileStore.save(DataFileStore.instance, "vsgst", new ArchiveCheck(this.entries));
        return Unit.INSTANCE;
    }

    public SaveStateAction(List<FavoriteEntry> entries) {
        super(0);
        this.entries = entries;
    }
}
