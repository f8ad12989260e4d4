/*
 * When invoked, calls refreshList on the captured ProvidersScreen and returns Unit.
 */
package app.channels3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CloseAction extends Lambda implements Function0 {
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
