package app.types;

/**
 * Enum values kept as numbers: a value is its ordinal plus one, and 0 stands for none. The
 * category types of Category are numbered this way.
 */
public final class EnumValues {
    private EnumValues() {
    }

    /** The ordinal of a numbered value; none (0) has no ordinal. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("no value");
        }
        return value - 1;
    }
}
