/*
 * Reports whether the shared ObjectRef holds a value. EpgArchiveResolver passes it to fetchItems
 * next to ArchiveEntryMatcher, which fills the same ref.
 */
package app.catalog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ResultPresentCheck extends Lambda implements Function0 {
    public final ObjectRef<String> result;

    @Override
    public Object invoke() {
        return result.element != null;
    }

    public ResultPresentCheck(ObjectRef<String> result) {
        super(0);
        this.result = result;
    }
}
