/*
 * Ignores its argument and always returns the TIMER_OUTLINE icon value, which PlayerSettings
 * passes to the delay item.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelayIcon extends Lambda implements Function1 {
    public static final DelayIcon INSTANCE = new DelayIcon();

    public DelayIcon() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TIMER_OUTLINE;
    }
}
