package b0;

/**
 * Build values the app checks itself against (App.getSupportedCodes). The codes of the maker's
 * builds are not known to this one, so the list is empty and no check against it passes.
 */
public final class StringUtils {
    public static final int[] supportedCodes = new int[0];

    private StringUtils() {
    }
}
