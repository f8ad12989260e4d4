package app.menu;

import java.util.Comparator;

import app.channels.Category;

/** Orders group rows by their titles, ignoring case. */
public final class RowTitleComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        return String.CASE_INSENSITIVE_ORDER.compare(((Category) a).title, ((Category) b).title);
    }
}
