/*
 * Supplies the rows for the childrenProvider position of PremiumMenu's seventh row by forwarding
 * the GuideState to SettingsMenu.extraItemsProvider. The provider is read again on every call, so
 * a provider installed later is still picked up.
 */
package app.settings;

import java.util.List;

public final class OptionalListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final OptionalListProvider INSTANCE = new OptionalListProvider();
    public OptionalListProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        List<SettingsItem> list = null;
        kotlin.jvm.functions.Function1 extraItemsProvider = SettingsMenu.extraItemsProvider;
        if (extraItemsProvider != null) {
            // The provider's result is cast to List without checking its elements, so a wrong
            // element type surfaces only where the rows are used.
            List<SettingsItem> it2 = (List) extraItemsProvider.invoke(it);
            if (it2 != null) {
                list = it2;
            }
        }
        // With no provider set, or a provider that returns null, the fallback kotlin.collections.EmptyList.INSTANCE is
        // returned, never null.
        return list != null ? list : kotlin.collections.EmptyList.INSTANCE;
    }

}
