/*
 * Defers a refresh of the providers screen list; each invoke calls refreshList on the stored
 * screen and returns Unit.
 */
package app.channels3;

public final class RefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final ProvidersScreen screen;

    public RefreshAction(ProvidersScreen screen) {
        super(0);
        this.screen = screen;
    }

    @Override
    public Object invoke() {
        this.screen.refreshList();
        return kotlin.Unit.INSTANCE;
    }
}
