package app.events;

import app.util.Lazies;

import kotlin.Lazy;

/**
 * Both values are computed on first use and not refreshed after that.
 */
public final class Constants {
    public static final Lazy<Integer> currentYear = Lazies.lazy(CurrentYear.INSTANCE);
    public static final Lazy<String> yearLabel = Lazies.lazy(YearSuffix.INSTANCE);
}
