/*
 * Ignores its argument, copies the current string of AppSettings2.iconsDirSetting into the static
 * IconDirStore.directory field and returns Unit; ChannelSettings attaches it to the logo-source
 * item.
 */
package app.settings;

import app.events.IconDirStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class IconDirInitializer extends Lambda implements Function1 {
    public static final IconDirInitializer INSTANCE = new IconDirInitializer();

    public IconDirInitializer() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        IconDirStore.directory =
                AppSettings2.iconsDirSetting.getString(false);
        return Unit.INSTANCE;
    }
}
