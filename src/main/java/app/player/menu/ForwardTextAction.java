/*
 * A one-argument callback that casts its argument to a String and passes it, with the
 * ProviderApplyWidget given at construction, to ProviderApplyWidget.postStatusMessage, then
 * returns Unit.
 */
package app.player.menu;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ForwardTextAction extends Lambda implements Function1 {
    public final ProviderApplyWidget target;

    public ForwardTextAction(ProviderApplyWidget providerWidget) {
        super(1);
        this.target = providerWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        String result = (String) obj;
        ProviderApplyWidget.postStatusMessage(target, result);
        return Unit.INSTANCE;
    }
}
