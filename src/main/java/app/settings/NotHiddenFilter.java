/*
 * Predicate that is true exactly when the state's hasLowerBound flag is false; MenuItems uses it
 * to filter the extended settings group.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotHiddenFilter extends Lambda<Boolean> implements Function1<GuideState, Boolean> {
    public static final NotHiddenFilter INSTANCE = new NotHiddenFilter();

    public NotHiddenFilter() {
        super(1);
    }

    @Override // Function1
    public final Boolean invoke(GuideState settingsState) {
        return Boolean.valueOf(!settingsState.hasLowerBound);
    }
}
