package app.text;

import java.text.Normalizer;
import java.util.Locale;

/** Text in the form searches compare: trimmed, without accents, in lower case. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /** Null for null or blank text. */
    public static String normalize(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String plain = Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
        return plain.toLowerCase(Locale.getDefault());
    }
}
