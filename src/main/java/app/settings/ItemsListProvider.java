package app.settings;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The entries SettingsMenu.itemsProvider gives for the state, as OptionalListProvider does for
 * extraItemsProvider; no provider or a null answer gives none.
 */
public final class ItemsListProvider extends Lambda implements Function1 {
    public static final ItemsListProvider INSTANCE = new ItemsListProvider();

    public ItemsListProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Function1 provider = SettingsMenu.itemsProvider;
        List list = provider != null ? (List) provider.invoke(o) : null;
        return list != null ? list : EmptyList.INSTANCE;
    }
}
