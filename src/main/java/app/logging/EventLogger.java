package app.logging;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's events to its sinks. Events go out only while logging is enabled (a user
 * setting) and after start-up has introduced the app to every sink; each carries the properties
 * set so far (the user, the tracked channels) along with its own parameters.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();
    /** The sinks; the app adds its own at start (App.setupServices). */
    public static final CopyOnWriteArrayList<EventSink> sinks = new CopyOnWriteArrayList<>();
    /** Set once every sink has received onAppCreate. */
    public static volatile boolean started;

    private static volatile boolean enabled;
    private static final Map<String, Object> properties = new ConcurrentHashMap<>();

    private EventLogger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /** The readable name of this installation, sent with every event. */
    public static void setUser(String user) {
        properties.put("user", user);
    }

    /** The channels the app keeps under CHANNEL_LIST_KEY, sent with every event. */
    public static void track(List<String> channels) {
        properties.put("channels", channels);
    }

    public static void log(String name, Map<String, ?> params) {
        if (!enabled || !started) {
            return;
        }
        Map<String, Object> all = new HashMap<>(properties);
        all.putAll(params);
        for (EventSink sink : sinks) {
            sink.onEvent(name, all);
        }
    }
}
