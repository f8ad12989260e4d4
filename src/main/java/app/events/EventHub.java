package app.events;

import app.backup.SnapshotTask;
import app.player.AppEvents;
import java.util.ArrayList;

/**
 * Where newly loaded guide records meet their readers: it knows the records not stored yet, and
 * flush stores them and tells the listeners to read the programmes again.
 */
public final class EventHub {
    public static final EventHub INSTANCE = new EventHub();

    private final ArrayList<SnapshotTask> pending = new ArrayList<>();

    private EventHub() {
    }

    public final synchronized void add(SnapshotTask task) {
        pending.add(task);
    }

    public final synchronized void remove(SnapshotTask task) {
        pending.remove(task);
    }

    public final void flush() {
        ArrayList<SnapshotTask> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(pending);
        }
        for (SnapshotTask task : tasks) {
            task.invoke();
        }
        EventDispatcher.INSTANCE.dispatchEach(AppEvents.RESET);
    }
}
