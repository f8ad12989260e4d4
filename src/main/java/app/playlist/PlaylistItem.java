package app.playlist;

import android.util.JsonReader;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The M3U line parser. parseLine reads one "#" line (#EXTM3U, #EXTINF, #EXTGRP, #EXTVLCOPT,
 * #KODIPROP) into an attribute map; the reader constructor parses a whole playlist, handing the
 * #EXTM3U attributes to the state's onHeader and every stream line, with the attributes gathered
 * before it, to onTrack.
 */
public final class PlaylistItem {

    /** The attributes of a playlist entry (and, HEAD_*, of the #EXTM3U line) with their M3U keys. */
    public enum ItemAttribute {
        NAME(null),
        GROUP_TITLE("group-title"),
        TVG_ID("tvg-id"),
        TVG_NAME("tvg-name"),
        TVG_LOGO("tvg-logo"),
        TVG_REC("tvg-rec"),
        CH_ID("ch-id"),
        TYPE("type"),
        PARENT_CODE("parent-code"),
        CATCHUP("catchup"),
        CATCHUP_DAYS("catchup-days"),
        CATCHUP_TIME("catchup-time"),
        USER_AGENT("user-agent"),
        REFERRER("http-referrer"),
        MANIFEST_TYPE(null),
        DRM_TYPE(null),
        DRM_URL(null),
        DRM_KEY(null),
        HEAD_URL_TVG("url-tvg"),
        HEAD_URL_EPG("url-epg"),
        HEAD_URL_LOGO("url-logo"),
        HEAD_CATCHUP("catchup"),
        HEAD_CATCHUP_DAYS("catchup-days"),
        HEAD_CATCHUP_TIME("catchup-time");

        /** The key="value" name on an #EXTINF (or, for HEAD_*, #EXTM3U) line; null when not one. */
        public final String key;

        ItemAttribute(String key) {
            this.key = key;
        }
    }

    /** Receivers of a parse: the #EXTM3U attributes, and each entry with its stream url. */
    public static final class PlaylistState {
        public final Function1 onHeader;
        public final Function2 onTrack;

        public PlaylistState(Function1 onHeader, Function2 onTrack) {
            this.onHeader = onHeader;
            this.onTrack = onTrack;
        }
    }

    public PlaylistItem() {
    }

    /** Parses the whole playlist, reporting to state, before it returns. */
    public PlaylistItem(BufferedReader reader, PlaylistState state) throws IOException {
        EnumMap<ItemAttribute, String> attributes = new EnumMap<>(ItemAttribute.class);
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.charAt(0) == '#') {
                if (startsWithIgnoreCase(line, "#EXTM3U")) {
                    EnumMap<ItemAttribute, String> header = new EnumMap<>(ItemAttribute.class);
                    parseLine(line, header);
                    if (state.onHeader != null) {
                        state.onHeader.invoke(header);
                    }
                } else {
                    parseLine(line, attributes);
                }
            } else {
                if (state.onTrack != null) {
                    state.onTrack.invoke(attributes, line);
                }
                // One map serves every entry; a receiver copies what it keeps.
                attributes.clear();
            }
        }
    }

    /** Reads one "#" line into attributes; lines of other kinds leave them as they are. */
    public final void parseLine(String line, Map<ItemAttribute, String> attributes) {
        line = line.trim();
        if (startsWithIgnoreCase(line, "#EXTM3U")) {
            for (ItemAttribute attribute : ItemAttribute.values()) {
                if (attribute.name().startsWith("HEAD_")) {
                    putNonBlank(attributes, attribute, attributeValue(line, attribute.key));
                }
            }
            if (!attributes.containsKey(ItemAttribute.HEAD_URL_TVG)) {
                putNonBlank(attributes, ItemAttribute.HEAD_URL_TVG, attributeValue(line, "x-tvg-url"));
            }
        } else if (startsWithIgnoreCase(line, "#EXTINF:")) {
            for (ItemAttribute attribute : ItemAttribute.values()) {
                if (attribute.key != null && !attribute.name().startsWith("HEAD_")) {
                    putNonBlank(attributes, attribute, attributeValue(line, attribute.key));
                }
            }
            int comma = titleComma(line);
            if (comma >= 0) {
                putNonBlank(attributes, ItemAttribute.NAME, line.substring(comma + 1).trim());
            }
        } else if (startsWithIgnoreCase(line, "#EXTGRP:")) {
            if (!attributes.containsKey(ItemAttribute.GROUP_TITLE)) {
                putNonBlank(attributes, ItemAttribute.GROUP_TITLE, line.substring(8).trim());
            }
        } else if (startsWithIgnoreCase(line, "#EXTVLCOPT:")) {
            String option = line.substring(11).trim();
            int eq = option.indexOf('=');
            if (eq > 0) {
                String name = option.substring(0, eq).trim().toLowerCase(Locale.ROOT);
                String value = option.substring(eq + 1).trim();
                if (name.equals("http-user-agent")) {
                    putNonBlank(attributes, ItemAttribute.USER_AGENT, value);
                } else if (name.equals("http-referrer") || name.equals("http-referer")) {
                    putNonBlank(attributes, ItemAttribute.REFERRER, value);
                }
            }
        } else if (startsWithIgnoreCase(line, "#KODIPROP:")) {
            String property = line.substring(10).trim();
            int eq = property.indexOf('=');
            if (eq > 0) {
                String name = property.substring(0, eq).trim().toLowerCase(Locale.ROOT);
                String value = property.substring(eq + 1).trim();
                if (name.endsWith("manifest_type")) {
                    putNonBlank(attributes, ItemAttribute.MANIFEST_TYPE, value);
                } else if (name.endsWith("license_type")) {
                    putNonBlank(attributes, ItemAttribute.DRM_TYPE, value);
                } else if (name.endsWith("license_key")) {
                    // A license server is a URL; anything else is the key itself (ClearKey).
                    putNonBlank(attributes, value.startsWith("http") ? ItemAttribute.DRM_URL : ItemAttribute.DRM_KEY, value);
                }
            }
        }
    }

    /** Reads a JSON object of HTTP header names and values, in their order. */
    public static Map<String, String> readHeaders(JsonReader reader) throws IOException {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            headers.put(reader.nextName(), reader.nextString());
        }
        reader.endObject();
        return headers;
    }

    private static boolean startsWithIgnoreCase(String line, String prefix) {
        return line.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    private static void putNonBlank(Map<ItemAttribute, String> attributes, ItemAttribute attribute, String value) {
        if (value != null && !value.trim().isEmpty()) {
            attributes.put(attribute, value);
        }
    }

    /** The value of name="value" (or name=value) on the line, outside any other quoted value. */
    private static String attributeValue(String line, String name) {
        int length = line.length();
        boolean quoted = false;
        for (int i = 0; i < length; i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
                continue;
            }
            if (quoted || !line.regionMatches(true, i, name, 0, name.length())) {
                continue;
            }
            int after = i + name.length();
            boolean startsWord = i == 0 || Character.isWhitespace(line.charAt(i - 1)) || line.charAt(i - 1) == ':';
            if (!startsWord || after >= length || line.charAt(after) != '=') {
                continue;
            }
            int start = after + 1;
            if (start < length && line.charAt(start) == '"') {
                int end = line.indexOf('"', start + 1);
                return end < 0 ? line.substring(start + 1) : line.substring(start + 1, end);
            }
            int end = start;
            while (end < length && !Character.isWhitespace(line.charAt(end)) && line.charAt(end) != ',') {
                end++;
            }
            return line.substring(start, end);
        }
        return null;
    }

    /** The comma before the title: the first one outside quotes. */
    private static int titleComma(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }
}
