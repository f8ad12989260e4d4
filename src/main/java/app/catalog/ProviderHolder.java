package app.catalog;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Starts with a DefaultProvider as the current provider. The public field can be replaced later.
 */
public final class ProviderHolder {
    public MediaProvider provider;

    public ProviderHolder() {

        LinkedList<MediaProvider> linkedlist = new LinkedList<MediaProvider>(Collections.singletonList(new DefaultProvider()));
        Object obj = linkedlist.getFirst();
        provider = (MediaProvider) obj;
    }
}
