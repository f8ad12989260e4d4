package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Scheduled by ExpiryTimestampUpdater for premium installs when the stored check time has run
 * out: asks the licence service again for the state of the session.
 */
public final class ExpiryReset extends Lambda<Unit> implements Function0<Unit> {
    public static final ExpiryReset INSTANCE = new ExpiryReset();

    private ExpiryReset() {
        super(0);
    }

    @Override
    public Unit invoke() {
        AppBase.requireSessionManager().refresh();
        return Unit.INSTANCE;
    }
}
