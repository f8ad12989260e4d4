package app.settings;

import app.events.IconDirStore;
import hb.l_2;
import ib.i_2;
import xa.h_2;

public final class IconDirInitializer extends i_2 implements l_2 {
    public static final IconDirInitializer INSTANCE = new IconDirInitializer();

    public IconDirInitializer() {
        super(1);
    }

    /**
     * Overwrites IconDirStore.directory each time it runs. Its own argument is ignored.
     */
    @Override
    public Object invoke(Object o) {
        IconDirStore.directory =
                AppSettings2.resolveSetting(AppSettings2.logoSourceSetting, false, 1, null);
        return h_2.a;
    }
}
