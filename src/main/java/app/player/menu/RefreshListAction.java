/*
 * Holds a PipController and, on each invoke, calls restartIfNeeded on it, leaving it to the
 * controller whether anything restarts; the return value is Unit.
 */
package app.player.menu;

import app.launcher.PipController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshListAction extends Lambda implements Function0
{
    public final PipController controller;

    public RefreshListAction(PipController pipController)
    {
        super(0);
        this.controller = pipController;
    }

    public final Object invoke()
    {
        this.controller.restartIfNeeded();
        return Unit.INSTANCE;
    }
}
