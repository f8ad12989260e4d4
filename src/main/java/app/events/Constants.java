/*
 * Lazily computed year values; yearLabel is derived from currentYear, so the calendar is read
 * once.
 */
package app.events;

import kotlin.LazyKt;

import kotlin.Lazy;

public final class Constants {
    public static final Lazy<Integer> currentYear = LazyKt.lazy(CurrentYear.INSTANCE);
    public static final Lazy<String> yearLabel = LazyKt.lazy(YearSuffix.INSTANCE);
}
