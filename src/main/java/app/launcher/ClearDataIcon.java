/*
 * Icon supplier for a GuideState-driven entry. It does not read the state and returns the DELETE
 * icon from the material icon library on every call.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.settings.GuideState;

public final class ClearDataIcon extends Lambda implements Function1 {
    public static final ClearDataIcon INSTANCE = new ClearDataIcon();

    @Override
    public net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue invoke(Object o) {
        GuideState state = (GuideState) o;
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.DELETE;
    }

    public ClearDataIcon() {
        super(1);
    }
}
