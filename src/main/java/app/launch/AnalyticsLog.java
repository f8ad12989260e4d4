package app.launch;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsService;

/**
 * The app's usage events. Each event has a name and parameters; they are queued and handed to the
 * analytics service on flush, or once QUEUE_LIMIT of them are waiting.
 */
public final class AnalyticsLog {
    public static final int QUEUE_LIMIT = 20;

    private static final List<AnalyticsService.Event> queue = new ArrayList<>();
    /** How many nested scopes (archive plays inside a multi-view) are open. */
    private static int scopeDepth;
    /** When the current playback session started, 0 when none is running. */
    private static long sessionStart;

    private AnalyticsLog() {
    }

    /**
     * Queues an event. The parameters come in key and value pairs; a last key without a value is
     * stored as "value". With no name the first parameter is the name, for example
     * logEvent(null, "player", "menu") logs "player" with value "menu".
     */
    public static void logEvent(String name, Object... params) {
        int first = 0;
        if (name == null && params.length > 0) {
            name = String.valueOf(params[0]);
            first = 1;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        int count = params.length - first;
        for (int i = first; i + 1 < params.length; i += 2) {
            values.put(String.valueOf(params[i]), params[i + 1]);
        }
        if (count % 2 == 1) {
            values.put("value", params[params.length - 1]);
        }
        if (scopeDepth > 0) {
            values.put("scope", scopeDepth);
        }
        boolean full;
        synchronized (queue) {
            queue.add(new AnalyticsService.Event(name != null ? name : "event", values));
            full = queue.size() >= QUEUE_LIMIT;
        }
        if (full) {
            flush();
        }
    }

    /** Hands every queued event to the analytics service. */
    public static void flush() {
        List<AnalyticsService.Event> events;
        synchronized (queue) {
            if (queue.isEmpty()) {
                return;
            }
            events = new ArrayList<>(queue);
            queue.clear();
        }
        AnalyticsService.send(events);
    }

    public static void logException(Throwable error) {
        Log.w("AnalyticsLog", error);
        logEvent("exception", "type", error.getClass().getName(), "message", error.getMessage());
    }

    /** Playback was stopped after running the given time without any key press. */
    public static void trackAutoStop(String mode, long limit) {
        logEvent("auto_stop", "mode", mode, "limit", limit);
    }

    /** A title was looked up for a newly started channel. */
    public static void logFresh() {
        logEvent("title", "kind", "fresh");
    }

    /** A title was looked up for a channel that was already playing. */
    public static void logOther() {
        logEvent("title", "kind", "other");
    }

    public static void logActivation(Object provider, boolean success) {
        logEvent("activation", "provider", provider, "success", success);
    }

    /** Playback of a channel resumed inside its current programme. */
    public static void logChannel(String code) {
        logEvent("resume", "channel", code);
    }

    /** The current programme of a channel was opened from the player. */
    public static void trackChannel(Object source) {
        logEvent("programme", "source", source);
    }

    public static void pushScope() {
        scopeDepth++;
    }

    public static void popScope() {
        if (scopeDepth > 0) {
            scopeDepth--;
        }
    }

    public static void startSession() {
        sessionStart = System.currentTimeMillis();
    }

    /** Ends the running playback session and logs how many seconds it lasted. */
    public static void stopSession() {
        long start = sessionStart;
        if (start > 0) {
            sessionStart = 0;
            logEvent("session", "seconds", (System.currentTimeMillis() - start) / 1000L);
        }
    }
}
