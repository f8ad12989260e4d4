/*
 * Wraps a Kotlin no-argument callback as an action-sheet item action, so the callback runs when
 * the item executes.
 */
package app.player.menu;

import app.common.AppGlobals;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements ActionSheet.ItemAction {

    public final Function0<Unit> callback;

    public CallbackInvoker(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Any exception from the callback is logged through the app-wide error logger and
        // swallowed, so it does not reach the sheet.
        try {
            callback.invoke();
        } catch (Exception e1) {
            AppGlobals.INSTANCE.logError(e1, null);
        }
    }
}
