package formatting;

public final class FormatUtils {

    private FormatUtils() {
    }

    /** Joins a message and a number, as in "Unsupported Check ID 7". */
    public static String concat(String text, int value) {
        return text + value;
    }
}
