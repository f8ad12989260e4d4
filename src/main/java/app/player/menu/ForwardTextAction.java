package app.player.menu;

import app.functions.Function1;
import app.lang.Unit;
import app.runtime.LambdaBase;

public final class ForwardTextAction extends LambdaBase implements Function1 {
    public final ProviderApplyWidget target;

    public ForwardTextAction(ProviderApplyWidget providerWidget) {
        super(1);
        this.target = providerWidget;
    }

    /**
     * Forwards each result, cast to String, to postStatusMessage of the bound widget.
     */
    @Override
    public final Object invoke(Object obj) {
        String result = (String) obj;
        ProviderApplyWidget.postStatusMessage(target, result);
        return Unit.INSTANCE;
    }
}
