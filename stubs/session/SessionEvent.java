package session;

import app.player.AppBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stand-in for the outside licence/session service: hands the entries of a published session
 * state back to the service to be confirmed (PlaybackState.confirm).
 */
public final class SessionEvent extends Lambda<Unit> implements Function0<Unit> {
    public final SessionState state;

    public SessionEvent(SessionState state) {
        super(0);
        this.state = state;
    }

    @Override
    public Unit invoke() {
        AppBase.requireSessionManager().confirm(state.entries);
        return Unit.INSTANCE;
    }
}
