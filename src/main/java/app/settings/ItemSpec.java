/*
 * Immutable record of a title with row, column and span counts, each stored as passed to the
 * constructor.
 */
package app.settings;

import strings.StringDecoder;

public final class ItemSpec {
    public final String title;
    public final int rows;
    public final int cols;
    public final int span;

    public ItemSpec(String t, int r, int c, int s) {
        StringDecoder.decode(-3003084906929385788L);
        this.title = t;
        this.rows = r;
        this.cols = c;
        this.span = s;
    }
}
