/*
 * Supplies the fixed RELOAD icon for the reload-data entry, the same value for every state.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadDataIcon extends Lambda<Object> implements Function1<GuideState, Object> {
    public static final ReloadDataIcon INSTANCE = new ReloadDataIcon();

    public ReloadDataIcon() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(GuideState settingsState) {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.RELOAD;
    }
}
