/*
 * Callback that makes the captured item menu call showPipMenu with false.
 */
package app.player.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStateAction extends Lambda implements Function0 {
    public final ItemMenu $widget;

    public ResetStateAction(ItemMenu playerMenuWidget) {
        super(0);
        this.$widget = playerMenuWidget;
    }

    @Override
    public Object invoke() {
        this.$widget.showPipMenu(false);
        return Unit.INSTANCE;
    }
}
