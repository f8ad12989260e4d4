/*
 * Splits the text on commas and keeps each name that trimToNull returns, in order and with
 * duplicates kept, so "a, ,b" gives a and b. Null text throws at split.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/** Reads a stored channel list: names separated by commas, blanks dropped. */
public final class ChannelParser {
    public static final ChannelParser INSTANCE = new ChannelParser();

    private ChannelParser() {
    }

    public List<String> parse(String text) {
        List<String> names = new ArrayList<>();
        for (String part : text.split(",")) {
            String name = AppUtils.trimToNull(part);
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }
}
