/*
 * On each invoke, asks the PipController to show its size menu and passes it a new
 * RefreshStateAction for the captured ItemMenu; the return value is Unit.
 */
package app.player.menu;

import app.launcher.PipController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenCodecSheetAction extends Lambda implements Function0
{
    public final PipController controller;

    public final ItemMenu menu;

    public OpenCodecSheetAction(PipController pipController, ItemMenu playerMenuWidget)
    {
        super(0);
        this.controller = pipController;
        this.menu = playerMenuWidget;
    }

    public final Object invoke()
    {
        this.controller.showSizeMenu(new RefreshStateAction(this.menu));
        return Unit.INSTANCE;
    }
}
