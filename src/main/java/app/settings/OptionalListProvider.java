package app.settings;

import java.util.List;

public final class OptionalListProvider extends ib.i_2 implements hb.l_2 {

    public static final OptionalListProvider INSTANCE = new OptionalListProvider();
    public OptionalListProvider() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        GuideState it = (GuideState) o;
        List<ItemRow> list = null;
        hb.l_2 extraItemsProvider = SettingsMenu.extraItemsProvider;
        if (extraItemsProvider != null) {
            List<ItemRow> it2 = (List) extraItemsProvider.invoke(it);
            if (it2 != null) {
                list = it2;
            }
        }
        // With no provider set, or a provider that returns null, the fallback ya.o_2.e is
        // returned, never null.
        return list != null ? list : ya.o_2.e;
    }

}
