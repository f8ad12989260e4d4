package app.player.menu;

import hb.Function0;
import ib.Lambda;

public final class LoadDefaultProviderAction extends Lambda implements Function0 {
    public static final LoadDefaultProviderAction INSTANCE = new LoadDefaultProviderAction();

    public LoadDefaultProviderAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Fetches the default provider from PlayerMenuWidget's companion on every invocation;
        // nothing is cached here.
        return PlayerMenuWidget.Companion.getDefaultProvider();
    }
}
