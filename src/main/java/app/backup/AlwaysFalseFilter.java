/*
 * Default filter for DiskCache queries that drops nothing. It returns false for every element, and
 * Collector keeps each element whose filter result is false.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFilter extends Lambda implements Function1 {
    public static final AlwaysFalseFilter INSTANCE;

    static {
        AlwaysFalseFilter alwaysFalseFilter = new AlwaysFalseFilter();
        INSTANCE = alwaysFalseFilter;
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.FALSE;
    }

    public AlwaysFalseFilter() {
        super(1);
    }
}
