/*
 * Lazy initializer for Constants.yearLabel. It appends a plus sign to the cached current year,
 * reading currentYear on first use.
 */
package app.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YearSuffix extends Lambda<String> implements Function0<String> {
    public static final YearSuffix INSTANCE = new YearSuffix();

    public YearSuffix() {
        super(0);
    }

    @Override
    public String invoke() {
        return Constants.currentYear.getValue() + "+";
    }
}
