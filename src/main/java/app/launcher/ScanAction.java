/*
 * Action on a GuideState. It builds an EpgCleanupScheduler with a ConfigLambda over that state,
 * calls schedule(true) on it straight away, and returns Unit.
 */
package app.launcher;

import app.epg.EpgCleanupScheduler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.settings.GuideState;

public final class ScanAction extends Lambda implements Function1 {
    public static final ScanAction INSTANCE = new ScanAction();

    @Override
    public Object invoke(Object o) {
        GuideState state = (GuideState) o;
        new EpgCleanupScheduler(new ConfigLambda(state)).schedule(true);
        return Unit.INSTANCE;
    }

    public ScanAction() {
        super(1);
    }
}
