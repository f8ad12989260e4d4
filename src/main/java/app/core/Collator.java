package app.core;

import java.util.Locale;

/**
 * Compares names as people sort them in the device's language (case and accents count less than
 * the letters); null sorts first.
 */
public final class Collator {
    public static final Collator DEFAULT = new Collator();

    private final java.text.Collator collator = java.text.Collator.getInstance(Locale.getDefault());

    public int compare(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : -1) : 1;
        }
        synchronized (collator) {
            return collator.compare(first, second);
        }
    }
}
