package keys;

/**
 * Builds the per-playlist file keys of the data and cache files: the prefix followed by the id
 * (for example "lchl" and 3 give "lchl3").
 */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    public static String build(String prefix, int id) {
        return prefix + id;
    }
}
