/*
 * Holds a PipController and, on each invoke, calls toggleControls on it and does nothing else; the
 * return value is Unit.
 */
package app.player.menu;

import app.launcher.PipController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReloadListAction extends Lambda implements Function0
{
    public final PipController controller;

    public ReloadListAction(PipController pipController)
    {
        super(0);
        this.controller = pipController;
    }

    public final Object invoke()
    {
        this.controller.toggleControls();
        return Unit.INSTANCE;
    }
}
