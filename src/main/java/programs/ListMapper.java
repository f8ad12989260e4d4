package programs;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/** Cleans a list of names read from a catalogue: each is trimmed and blank ones are dropped. */
public final class ListMapper {
    /** The trimmed non-blank names of the list; null when none are left (or there is no list). */
    public static List<String> convert(List<String> names) {
        if (names == null) {
            return null;
        }
        ArrayList<String> out = new ArrayList<>(names.size());
        for (String name : names) {
            String trimmed = AppUtils.trimToNull(name);
            if (trimmed != null) {
                out.add(trimmed);
            }
        }
        return out.isEmpty() ? null : out;
    }
}
