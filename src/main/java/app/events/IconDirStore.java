package app.events;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Finds a logo file for a channel name among the files of the logo directory, by the words of the
 * name, when no file has the channel's exact name.
 */
public final class IconDirStore {
    public static final IconDirStore instance = new IconDirStore();
    /** The icon directory setting, as last loaded. */
    public static volatile String directory;

    private static final char[] SEPARATORS = {' ', '+', '/', '_', '-', ':', '@', '&', '\\', '.'};

    private IconDirStore() {
    }

    /**
     * The file whose name, cut into words, is made of the same words. With exact the words must
     * also come in the same order; otherwise any order matches.
     */
    public final File matchIcon(List<String> words, Map<String, File> iconFiles, boolean exact) {
        if (words.isEmpty()) {
            return null;
        }
        String joined = String.join("", words);
        HashSet<String> wordSet = new HashSet<>(words);
        for (Map.Entry<String, File> entry : iconFiles.entrySet()) {
            List<String> keyWords = split(entry.getKey());
            if (exact) {
                if (String.join("", keyWords).equals(joined)) {
                    return entry.getValue();
                }
            } else if (keyWords.size() == wordSet.size() && wordSet.containsAll(keyWords)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static List<String> split(String name) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : kotlin.text.StringsKt.split(name, Arrays.copyOf(SEPARATORS, SEPARATORS.length), false, 0)) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }
}
