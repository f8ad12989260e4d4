package app.random;

import app.prefs.BooleanPref;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Picks the launcher slot to reuse when none is empty: true for a slot whose value is set.
 */
public final class IsUnsetPredicate extends Lambda<Boolean> implements Function1<BooleanPref, Boolean> {
    public static final IsUnsetPredicate INSTANCE = new IsUnsetPredicate();

    public IsUnsetPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(BooleanPref pref) {
        return pref.getValue() != null;
    }
}
