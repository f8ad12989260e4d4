package app.player.menu;

import app.kotlin.Unit;
import app.kotlin.function.Function0;
import app.kotlin.internal.LambdaBase;

public final class ResetStateAction2 extends LambdaBase implements Function0 {
    public final PlayerMenuWidget controller;

    @Override
    public Object invoke() {
        // Resets the widget with its first parameter left at its default, for use as a no-argument
        // callback.
        PlayerMenuWidget.reset$default(controller, null, 1);
        return Unit.INSTANCE;
    }

    public ResetStateAction2(PlayerMenuWidget playerMenuWidget) {
        super(0);
        this.controller = playerMenuWidget;
    }
}
