package android.support.v4.media;

/**
 * String-building helpers that the shrinker moved out of their callers.
 */
public final class b_2 {

    private b_2() {
    }

    public static String e(String first, String second, String third) {
        return first + second + third;
    }
}
