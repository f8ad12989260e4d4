package session;

import java.util.List;

/**
 * Stand-in for the state the outside licence/session service reports (see PlaybackState): whether
 * a paid session is active, and the entries the service left for the app to confirm.
 */
public final class SessionState {
    public final boolean active;
    public final List<String> entries;

    public SessionState(boolean active, List<String> entries) {
        this.active = active;
        this.entries = entries;
    }
}
