/*
 * Callback of the CHANNEL_SORT_MODE item, whose choices are the SortModeOptions keys: copies the
 * setting's current value into the static SettingsCache.sortMode.
 */
package app.settings;

import app.core.SettingsCache;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetFlagB extends Lambda implements Function1 {
    public static final SetFlagB INSTANCE = new SetFlagB();

    @Override
    public Object invoke(Object obj) {
        GuideState it = (GuideState) obj;
        SettingsCache.sortMode = AppSettings2.CHANNEL_SORT_MODE.getValue();
        return Unit.INSTANCE;
    }

    public SetFlagB() {
        super(1);
    }
}
