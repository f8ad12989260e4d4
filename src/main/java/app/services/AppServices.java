package app.services;

import java.util.Map;

import app.channels.Channel;
import app.events.EventStore;
import app.launch.BaseSource;

/**
 * Services the app sets up once at start: the programme store, and the user agent for streams.
 */
public final class AppServices {
    /** The programme store, made by AppBase.onCreate. */
    public static EventStore eventStore;

    private AppServices() {
    }

    /**
     * The user agent for a stream: the one asked for, else the channel's own ("ua"), else the
     * one in the source's HTTP headers, else fallback.
     */
    public static String resolveUserAgent(BaseSource source, String userAgent, Map<String, String> headers, Channel channel, String fallback) {
        if (userAgent != null) {
            return userAgent;
        }
        String own = channel != null ? channel.extras.get("ua") : null;
        if (own != null) {
            return own;
        }
        String header = headers.get("User-Agent");
        return header != null ? header : fallback;
    }
}
