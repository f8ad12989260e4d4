package app.backup;

import java.util.List;

/**
 * One saved link to a group, kept in the "vdfd" data file: its name, the names of the groups on the
 * way to it (items), the group's meta (path) and the id of its playlist (index, 0 for none).
 */
public final class StateSnapshot {
    public final String name;
    public final List<String> items;
    public final String path;
    public final int index;

    public StateSnapshot(String name, List<String> items, String path, int index) {
        this.name = name;
        this.items = items;
        this.path = path;
        this.index = index;
    }
}
