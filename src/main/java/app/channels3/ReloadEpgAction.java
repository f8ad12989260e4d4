/*
 * Reopens the fragment's current item when invoked. currentItem is read at invoke time, not at
 * construction, and passed to openItemDefaults$default with the fixed arguments null, false and 6.
 */
package app.channels3;

import app.vod.parse.CatalogItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadEpgAction extends Lambda implements Function0 {
    public final EpgFragment owner;

    public ReloadEpgAction(EpgFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        EpgFragment outer = owner;
        CatalogItem item = outer.currentItem;
        EpgFragment.openItemDefaults$default(outer, item, null, false, 6);
        return Unit.INSTANCE;
    }
}
