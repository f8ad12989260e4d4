package strings;

/**
 * Stand-in for the decoder of the app's hidden strings. It decodes nothing: each id gives a
 * placeholder made from the id alone ("s" and the id's hexadecimal digits), so the same id always
 * gives the same text and two ids give two texts.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(long id) {
        return "s" + Long.toHexString(id);
    }
}
