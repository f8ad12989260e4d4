package app.player.menu;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadDefaultProviderAction extends Lambda implements Function0 {
    public static final LoadDefaultProviderAction INSTANCE = new LoadDefaultProviderAction();

    public LoadDefaultProviderAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Fetches the default provider from ItemMenu's companion on every invocation;
        // nothing is cached here.
        return ItemMenu.Companion.parseConfigMap();
    }
}
