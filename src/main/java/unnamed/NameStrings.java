package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the app's table of hidden names, which it reads by index. Like StringDecoder it
 * decodes nothing: name i is a placeholder made from the index alone ("n" and the index), so the
 * same index always gives the same text and two indexes give two texts. The table holds the names
 * up to the highest index the app reads (82).
 */
public final class NameStrings {
    public static final NameStrings INSTANCE = new NameStrings();
    private static final int COUNT = 83;

    private String[] names;

    private NameStrings() {
    }

    /** Fills the table; AppBase calls this at start. */
    public void init(Context context) {
        String[] table = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            table[i] = "n" + i;
        }
        names = table;
    }

    public String get(int index) {
        String[] table = names;
        return table != null && index < table.length ? table[index] : "n" + index;
    }

    /** A provider or setting key in its one form: trimmed and in lower case. */
    public String normalize(String key) {
        return key.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * The sum of the characters of every name in the table. The real table's sum is a fixed
     * number that IntegrityCheckAction expects; the placeholders' sum is not that number.
     */
    public int checksum() {
        String[] table = names;
        int sum = 0;
        if (table != null) {
            for (String name : table) {
                for (int i = 0; i < name.length(); i++) {
                    sum += name.charAt(i);
                }
            }
        }
        return sum;
    }
}
