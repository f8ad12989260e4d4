package app.channels3;

import functions.Function0;
import internal.LambdaBase;
import runtime.Unit;

/**
 * Calls refreshList on the providers screen and does nothing else.
 */
public final class CloseAction extends LambdaBase implements Function0 {
    public final ProvidersScreen $host;

    public CloseAction(ProvidersScreen providersScreen) {
        super(0);
        this.$host = providersScreen;
    }

    @Override
    public Object invoke() {
        this.$host.refreshList();
        return Unit.INSTANCE;
    }
}
