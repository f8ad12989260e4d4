package numbers;

/** Number conversions the screens share. */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static long toLong(Number value) {
        return value.longValue();
    }
}
