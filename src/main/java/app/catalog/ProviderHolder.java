package app.catalog;

import java.util.Collections;
import java.util.LinkedList;

import app.launch.DefaultUriProvider;
import kotlin.jvm.functions.Function0;

/**
 * Starts with the default address provider (DefaultUriProvider) as the current provider. The public field can be replaced later.
 */
public final class ProviderHolder {
    public Function0 provider;

    public ProviderHolder() {

        LinkedList<Function0> linkedlist = new LinkedList<Function0>(Collections.singletonList(new DefaultUriProvider()));
        Object obj = linkedlist.getFirst();
        provider = (Function0) obj;
    }
}
