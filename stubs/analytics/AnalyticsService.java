package analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the outside analytics service that the app reports its events to. No such service
 * can be reached here: this replacement keeps the events it is given in memory, newest last and at
 * most LIMIT of them, and sends nothing anywhere.
 */
public final class AnalyticsService {
    public static final int LIMIT = 500;

    private static final List<Event> received = new ArrayList<>();

    private AnalyticsService() {
    }

    /** One reported event: its name and its parameters. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;

        public Event(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }
    }

    public static synchronized void send(List<Event> events) {
        received.addAll(events);
        int excess = received.size() - LIMIT;
        if (excess > 0) {
            received.subList(0, excess).clear();
        }
    }

    /** The events received so far, oldest first. */
    public static synchronized List<Event> received() {
        return Collections.unmodifiableList(new ArrayList<>(received));
    }
}
